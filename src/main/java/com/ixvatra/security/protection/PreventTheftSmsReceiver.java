package com.ixvatra.security.protection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.protection.ui.PreventTheftPrefs;

/**
 * Acts on the remote commands of an incoming SMS from the emergency contact while anti-theft is
 * on: the command word (string resources) then the security password. A command SMS is kept from
 * the inbox.
 */
public class PreventTheftSmsReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The PDUs of an incoming SMS; without them there is nothing to act on.
		Object[] pdus = (Object[]) intent.getSerializableExtra("pdus");
		if (pdus == null || !PreventTheftPrefs.isProtectOpen(context)) {
			return;
		}
		for (Object pdu : pdus) {
			// Each PDU is checked as a message of its own.
			SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu);
			if (PreventTheftPrefs.containsEmergencyContact(context, message.getOriginatingAddress())
					&& handleCommand(context, message.getMessageBody().trim()) && isOrderedBroadcast()) {
				// Only an ordered broadcast can be aborted.
				abortBroadcast();
			}
		}
	}

	/** Runs the command in body; false if body is no command or carries a wrong password. */
	static boolean handleCommand(Context context, String body) {
		int[] commands = { R.string.protection_cmd_lock, R.string.protection_cmd_alarm, R.string.protection_cmd_locate,
				R.string.protection_cmd_reset };
		for (int command : commands) {
			String word = context.getString(command);
			// The command word must start the body, in any case. The rest is the password as it
			// stands: "<word>1234" gives "1234", and "<word> 1234" gives " 1234".
			if (!body.regionMatches(true, 0, word, 0, word.length())) {
				continue;
			}
			if (!PreventTheftPrefs.checkSecurityPassword(context, body.substring(word.length()))) {
				// The first word that matches decides; a wrong password ends the search without
				// trying the later words.
				return false;
			}
			if (command == R.string.protection_cmd_reset) {
				PreventTheftPrefs.resetPassword(context);
			} else if (command == R.string.protection_cmd_locate) {
				new LocationInfoManager(context, PreventTheftPrefs.getEmergencyContact(context)).start();
			} else {
				PreventTheftPrefs.setOrderLock(context, true);
				Intent lock = new Intent(context, ScreenLockService.class);
				// Alarm starts type 2; lock starts type 1.
				lock.putExtra("type", command == R.string.protection_cmd_alarm ? 2 : 1);
				lock.putExtra("preview", false);
				context.startService(lock);
			}
			return true;
		}
		return false;
	}
}
