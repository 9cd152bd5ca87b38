/*
 * On the setup-complete page, asks for confirmation before texting the emergency contact. The Send
 * button hands off to SmsSendClickListener, and Cancel only closes the dialog.
 */
package com.ixvatra.security.protection.ui;

import android.view.View;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.util.AlertDialogBuilder;

final class SmsDialogClickListener  implements View.OnClickListener {
	final PreventTheftGuideCompleteActivity activity;
	SmsDialogClickListener(PreventTheftGuideCompleteActivity pactivity) {
		this.activity = pactivity;
	}

	@Override
	public final void onClick(View view) {
		AlertDialogBuilder builder = (new AlertDialogBuilder(activity, (byte) 0));
		builder.setMessage(activity.getString(R.string.protection_dlg_title_send_sms));
		builder.setTitle(activity.getString(R.string.protection_dlg_ctent_send_sms));
		builder.setNegativeButton(activity.getString(R.string.btn_cancel), null);
		// The listener passes itself so SmsSendClickListener can reach the activity through it.
		builder.setPositiveButton(activity.getString(R.string.btn_send), new SmsSendClickListener(this));
		builder.create().show();
	}
}
