/*
 * Decides what happens to calls. Phone-state broadcasts come in through onPhoneState and are
 * turned into calls to onCallStateChanged. On IDLE with a number, it schedules
 * BlockDataProvider.keepCall for three seconds later. On RINGING, with the intercept service on,
 * it asks SmsFirewallBroadcastReceiver.blockReason for a verdict. When the verdict is a reason,
 * CallController silences the ringer and ends the call, the call is logged, the log is purged and
 * the tip is updated. A thread then cleans the number from the call log, and a FirewallStateTask
 * is queued for three seconds later. One instance exists per application context, and its static
 * context is shared with those tasks.
 */
package com.drarivik.kinghelper.firewall.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.drarivik.kinghelper.firewall.FirewallSettings;
import com.drarivik.kinghelper.firewall.constants.FirewallLogDb;
import com.drarivik.kinghelper.util.AddressUtils;

/**
 * The call side of the firewall: a ringing call that the block mode rejects is ended, logged, and
 * its row is removed from the phone's call log. The phone-state broadcasts reach it through
 * SmsFirewallBroadcastReceiver.
 */
public final class FirewallTelephonyListener extends PhoneStateListener {

	/**
	 * Static and set by the constructor; getInstance compares it with the caller's application
	 * context and builds a new listener when they differ.
	 */
	static Context context;
	final CallController controller;
	/**
	 * Bound to the main looper, so both delayed tasks run on the main thread whatever thread
	 * delivered the broadcast.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private static FirewallTelephonyListener instance;

	private FirewallTelephonyListener(Context ctx) {
		context = ctx.getApplicationContext();
		controller = new CallController(context);
	}

	public static synchronized FirewallTelephonyListener getInstance(Context ctx) {
		if (instance == null || context != ctx.getApplicationContext()) {
			instance = new FirewallTelephonyListener(ctx);
		}
		return instance;
	}

	/**
	 * Broadcast states other than ringing, offhook and idle are ignored; the number extra may be
	 * null.
	 */
	void onPhoneState(Intent intent) {
		String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
		String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
		if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
			onCallStateChanged(TelephonyManager.CALL_STATE_RINGING, number);
		} else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
			onCallStateChanged(TelephonyManager.CALL_STATE_OFFHOOK, number);
		} else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
			onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, number);
		}
	}

	@Override
	public void onCallStateChanged(int state, final String incomingNumber) {
		// once a call with a friend is in the phone's call log, it moves into the private space
		if (state == TelephonyManager.CALL_STATE_IDLE && incomingNumber != null && incomingNumber.length() > 0) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					BlockDataProvider.keepCall(context, incomingNumber);
				}
			}, 3000);
		}
		// OFFHOOK ends here without any action.
		if (state != TelephonyManager.CALL_STATE_RINGING) {
			return;
		}
		FirewallSettings.setContext(context);
		if (!FirewallSettings.isInterceptServiceOn()) {
			return;
		}
		// The normalized number is used for matching and for the firewall log; the raw
		// incomingNumber is used for the call-log cleaner and for keepCall.
		String number = AddressUtils.normalizeNumber(incomingNumber);
		String reason = SmsFirewallBroadcastReceiver.blockReason(context, number, null, true);
		if (reason == null) {
			return;
		}
		// CALL_STATE_RINGING is 1, which selects the branch of CallController that silences the
		// ringer and ends the call.
		controller.notifyState(TelephonyManager.CALL_STATE_RINGING);
		FirewallLogDb.init(context);
		FirewallLogDb.insertLog(number, System.currentTimeMillis(), reason);
		SmsFirewallBroadcastReceiver.purgeOldRecords();
		SmsFirewallBroadcastReceiver.notifyBlocked(context);
		if (incomingNumber != null && incomingNumber.length() > 0) {
			new Thread(new BlacklistCallLogCleaner(this, incomingNumber)).start();
		}
		// Posted for every blocked call, even one with an empty number, for which no cleaner
		// thread is started.
		handler.postDelayed(new FirewallStateTask(this), 3000);
	}
}
