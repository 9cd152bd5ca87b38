package com.ixvatra.security.process;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the system's details of the app a boot receiver belongs to, where it can be stopped.
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
	final AutoStartActivity activity;

	ItemClickListener(AutoStartActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// Each row holds a ResolveInfo; its receiver's package picks the settings page.
		ResolveInfo info = (ResolveInfo) parent.getItemAtPosition(position);
		activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.parse("package:" + info.activityInfo.packageName)));
	}
}
