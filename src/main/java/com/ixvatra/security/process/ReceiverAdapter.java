/*
 * A list adapter over the given ResolveInfo entries, one row each. getView reuses a passed row or
 * inflates auto_start_list_item. It then fills the icon and label from the entry's application and
 * the name from the receiver component.
 */
package com.ixvatra.security.process;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;

import java.util.List;

/**
 * One row per boot receiver: the app's icon and name, and the receiver's class.
 */
final class ReceiverAdapter extends BaseAdapter {
	final AutoStartActivity activity;
	final List<ResolveInfo> receivers;

	ReceiverAdapter(AutoStartActivity activity, List<ResolveInfo> receivers) {
		this.activity = activity;
		this.receivers = receivers;
	}

	public final int getCount() {
		return receivers.size();
	}

	public final Object getItem(int position) {
		return receivers.get(position);
	}

	/**
	 * Ids are positions, so they do not follow an entry if the list changes.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.auto_start_list_item, parent, false);
		}
		ResolveInfo info = receivers.get(position);
		// The icon and label are loaded from the package manager on every bind, including recycled
		// rows, so the view keeps no state of its own between entries.
		PackageManager pm = activity.getPackageManager();
		((ImageView) view.findViewById(R.id.auto_start_item_icon)).setImageDrawable(
				info.activityInfo.applicationInfo.loadIcon(pm));
		((TextView) view.findViewById(R.id.auto_start_item_label)).setText(
				info.activityInfo.applicationInfo.loadLabel(pm));
		((TextView) view.findViewById(R.id.auto_start_item_name)).setText(info.activityInfo.name);
		return view;
	}
}
