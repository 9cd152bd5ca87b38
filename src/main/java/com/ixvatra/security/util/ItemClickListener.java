/*
 * Passes a list row tap to the params' item listener with the row's position and the controller's
 * dialog, then dismisses that dialog unless the list is single-choice.
 */
package com.ixvatra.security.util;

import android.view.View;
import android.widget.AdapterView;

/**
 * 类说明：弹出框列表条目点击监听 <br>
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
	final AlertParams params;
	final MyAlertController controller;

	ItemClickListener(final AlertParams params, final MyAlertController controller) {
		this.params = params;
		this.controller = controller;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// itemClickListener must be set before the list is shown; the position passed on is the
		// tapped row's index.
		params.itemClickListener.onClick(controller.dialog, position);
		// A single-choice list stays open until a button closes it.
		if (!params.isSingleChoice) {
			controller.dialog.dismiss();
		}
	}
}
