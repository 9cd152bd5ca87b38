/*
 * Supplies multi-choice rows from an items array and marks a row checked in the list when
 * checkedItems is true at its position.
 */
package com.ixvatra.security.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

/**
 * 类说明：多选列表适配器（条目数组） <br>
 */
final class CheckedItemAdapter extends ArrayAdapter<CharSequence> {
	final AlertParams params;
	final MyAlertController.RecycleListView listView;

	CheckedItemAdapter(final AlertParams params, final Context context, final CharSequence[] items, final MyAlertController.RecycleListView listView) {
		super(context, android.R.layout.select_dialog_multichoice, android.R.id.text1, items);
		this.params = params;
		this.listView = listView;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		final View view = super.getView(position, convertView, parent);
		// A null array checks nothing. The adapter only ever sets rows to true and never clears
		// one, so a row the user checked stays checked when it is bound again.
		if (params.checkedItems != null && params.checkedItems[position]) {
			listView.setItemChecked(position, true);
		}
		return view;
	}
}
