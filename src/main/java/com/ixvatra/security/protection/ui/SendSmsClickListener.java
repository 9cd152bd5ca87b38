/*
 * Confirm-button handler from CommandSendClickListener's dialog. It sends a fixed text resource to
 * the emergency number captured when the dialog was built, then shows a long toast on the command
 * activity.
 */
package com.ixvatra.security.protection.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;

/**
 *  远程控制核心
 * 
 *
 */
 final class SendSmsClickListener implements DialogInterface.OnClickListener {
	final CommandSendClickListener commandListener;
	final Context context;
	final String phoneNumber;
	SendSmsClickListener(CommandSendClickListener clistener, Context pcontext, String number) {
		this.commandListener = clistener;
		this.context = pcontext;
		this.phoneNumber = number;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		SmsManager smsManager  = SmsManager.getDefault();
		android.app.PendingIntent pendingintent = PendingIntent.getBroadcast(context, 0, new Intent(), 0);
		// divideMessage splits the text into parts that each fit one SMS, so a long resource goes
		// out whole across several messages rather than being cut at 70 characters as in sendSms.
		java.util.Iterator iterator = smsManager.divideMessage(context.getString(R.string.protection_guide_complete_info_txt_2)).iterator();
		do
		{
			if(!iterator.hasNext())
			{
				break;
			}
			String s = (String)iterator.next();
			smsManager.sendTextMessage(phoneNumber, null, s, pendingintent, null);
		} while(true);
		// The toast follows the send calls and does not reflect delivery. The PendingIntent wraps
		// an empty Intent, and nothing here receives a result.
		Toast.makeText(commandListener.activity, R.string.protection_command_toast_sc, Toast.LENGTH_LONG).show();			
	}
}
