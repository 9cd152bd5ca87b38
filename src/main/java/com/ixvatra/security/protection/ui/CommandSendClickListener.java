/*
 * On click, reads the stored emergency contact and shows one of two confirmation dialogs. With no
 * contact, the dialog offers to open the setup guide through GuideStartClickListener. Otherwise it
 * offers to text that contact through SendSmsClickListener. Both dialog listeners receive this
 * listener and the activity as Context.
 */
package com.ixvatra.security.protection.ui;

import android.content.Context;
import android.view.View;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.util.AlertDialogBuilder;

/**
 * 远程控制
 * 
 *
 */
final class CommandSendClickListener implements View.OnClickListener {

	final PreventTheftCommandActivity activity;

	CommandSendClickListener(PreventTheftCommandActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		String emergencyContact = PreventTheftPrefs
				.getEmergencyContact(activity);
		final Context contact = activity;
		AlertDialogBuilder confirm = new AlertDialogBuilder(
				activity, (byte) 0);
		// A missing preference (null) and an empty stored string both count as no contact. The
		// null test must come first, because equals on null would throw.
		if (emergencyContact == null || emergencyContact.equals("")) {
			String s = activity
					.getString(R.string.first_security_scanning_dialog_title);
			confirm.setMessage(s);
			s = activity
					.getString(R.string.protection_dlg_ctent_command_set_ec_ctent);
			confirm.setTitle(s);
			s = activity
					.getString(R.string.btn_cancel);
			confirm.setNegativeButton(s, null);
			s = activity
					.getString(R.string.update_btn_sure);
			confirm.setPositiveButton(s,
					new GuideStartClickListener(this, contact));
		} else {
			String s = activity
					.getString(R.string.protection_dlg_title_send_sms);
			confirm.setMessage(s);
			s = activity
					.getString(R.string.protection_dlg_ctent_send_sms);
			confirm.setTitle(s);
			s = activity
					.getString(R.string.btn_cancel);
			confirm.setNegativeButton(s, null);
			s = activity
					.getString(R.string.btn_send);
			// The number read above is handed on, so the send step does not look it up again.
			confirm.setPositiveButton(s, new SendSmsClickListener(this, contact, emergencyContact));
		}
		confirm.create().show();
	}
}
