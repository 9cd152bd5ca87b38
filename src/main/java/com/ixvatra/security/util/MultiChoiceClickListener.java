/*
 * Handles a tap on a row of a dialog's multi-choice list. It reads the row's checked state from
 * the list view, copies it into params.checkedItems when that array exists, and then passes the
 * dialog, the position and the state to params.multiChoiceListener.
 */
package com.ixvatra.security.util;

import android.view.View;
import android.widget.AdapterView;

/**
 * 类说明：弹出框多选列表点击监听 <br>
 */
final class MultiChoiceClickListener implements AdapterView.OnItemClickListener {
	final AlertParams params;
	final MyAlertController.RecycleListView listView;
	final MyAlertController controller;

	MultiChoiceClickListener(final AlertParams params, final MyAlertController.RecycleListView listView, final MyAlertController controller) {
		this.params = params;
		this.listView = listView;
		this.controller = controller;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		final boolean checked = listView.isItemChecked(position);
		if (params.checkedItems != null) {
			// The array is written only when the caller supplied one, so it holds the same states
			// the list shows.
			params.checkedItems[position] = checked;
		}
		params.multiChoiceListener.onClick(controller.dialog, position, checked);
	}
}
