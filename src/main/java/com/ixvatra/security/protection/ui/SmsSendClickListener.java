/*
 * Sends the guide-complete text to the stored emergency contact when the dialog's Send button is
 * pressed, splitting it into SMS parts with divideMessage.
 */
package com.ixvatra.security.protection.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;

import java.util.Iterator;

final  class SmsSendClickListener implements DialogInterface.OnClickListener {
	final SmsDialogClickListener dialogListener;
	SmsSendClickListener(SmsDialogClickListener dlistener) {
		this.dialogListener = dlistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		String s;
		// The toast is shown before the contact is looked up, so it appears even when nothing is
		// sent.
		Toast.makeText(dialogListener.activity, R.string.protection_guide_complete_title_txt, Toast.LENGTH_LONG).show();
		Context context = dialogListener.activity;
		s = PreventTheftPrefs.getEmergencyContact(context);
		// A null or empty contact skips sending entirely.
		if (!(s == null || s.equals(""))) {
			SmsManager smsManager = SmsManager.getDefault();
			PendingIntent pendingintent = PendingIntent.getBroadcast(context, 0, new Intent(), 0);
			Iterator<String> iterator = smsManager.divideMessage(
					dialogListener.activity.getString(R.string.protection_guide_complete_info_txt_2)).iterator();
			// Parts go out in order, all sharing the same sent-status PendingIntent.
			while (iterator.hasNext()) {
				smsManager.sendTextMessage(s, null, iterator.next(), pendingintent, null);
			}
		}
	}
}
