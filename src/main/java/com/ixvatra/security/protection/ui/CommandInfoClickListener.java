/*
 * Shows a one-button information dialog from PreventTheftCommandActivity when its view is clicked,
 * built through AlertDialogBuilder from three string resources.
 */
package com.ixvatra.security.protection.ui;

import android.view.View;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.util.AlertDialogBuilder;

/**
 * 远程控制
 * 
 *
 */
final class CommandInfoClickListener implements View.OnClickListener {

	final PreventTheftCommandActivity activity;

	CommandInfoClickListener(PreventTheftCommandActivity activity) {
		this.activity = activity;
	}

	/**
	* @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View view) {
		AlertDialogBuilder builder = new AlertDialogBuilder(
				activity, (byte) 0);
		// Each resource is resolved to a String through the activity before it is passed to the
		// builder; msg is reused for all three lookups.
		String msg =  activity.getString(R.string.protection_command_show_btn);
		builder.setMessage(msg);
		msg = activity
				.getString(R.string.protection_dlg_ctent_command);
		builder.setTitle(msg);
		msg = activity
				.getString(R.string.kn_button_i_know);
		// A null listener means the button only dismisses the dialog.
		builder.setPositiveButton(msg,
				null);
		builder.create().show();
	}
}
