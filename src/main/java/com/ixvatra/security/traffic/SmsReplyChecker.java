package com.ixvatra.security.traffic;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.ikingsoftjp.mguardprooem1.R;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Looks in the SMS inbox for the carrier's reply to the query SMS. A reply sets this cycle's use
 * (handler message 1, or 0 when it can't be read); with none after ATTEMPTS looks the overdue
 * dialog opens, where the number and code can be changed.
 */
final class SmsReplyChecker implements Runnable {
	/**
	 * Twelve looks, five seconds apart, wait about a minute for the reply.
	 */
	static final long INTERVAL = 5000L;
	static final int ATTEMPTS = 12;
	private static final Uri INBOX_URI = android.provider.Telephony.Sms.Inbox.CONTENT_URI;
	/** The used amount follows "已使用" or "已用", e.g. "本月已使用GPRS流量12.5MB". */
	private static final Pattern USED_PATTERN = Pattern.compile(
			"已使?用[^0-9]*([0-9]+(?:\\.[0-9]+)?)\\s*([KMG])B?", Pattern.CASE_INSENSITIVE);

	final TrafficMainActivity activity;
	private int attempts;

	SmsReplyChecker(TrafficMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		TrafficConfig config = TrafficConfig.getInstance(activity);
		// 0 means no query SMS is pending.
		if (config.checkSmsSendDate == 0) {
			activity.loadingDialog.dismiss();
			return;
		}
		String reply = null;
		// Takes the newest message from the carrier's number since the query was sent.
		Cursor c = activity.getContentResolver().query(INBOX_URI, new String[] { "body" },
				"address=? AND date>=?", new String[] { CarrierSmsHelper.getSmsAddress(activity),
						String.valueOf(config.checkSmsSendDate) }, "date DESC");
		if (c != null) {
			if (c.moveToFirst()) {
				reply = c.getString(0);
			}
			c.close();
		}
		// Each look that finds nothing queues the next one on smsHandler until ATTEMPTS is
		// reached.
		if (reply == null && ++attempts < ATTEMPTS) {
			activity.smsHandler.postDelayed(this, INTERVAL);
			return;
		}
		// Cleared before the reply is read, so a later run stops at once.
		config.checkSmsSendDate = 0;
		config.saveSetting(activity, R.string.kn_traffis_check_sms_senddate);
		if (reply == null) {
			activity.loadingDialog.dismiss();
			activity.startActivity(new Intent(activity, TrafficFixSmsOverTimeDialog.class));
			return;
		}
		long used = parseUsedTraffic(reply);
		// Message 0 means the reply could not be read, and the loading dialog is not dismissed
		// here.
		if (used < 0) {
			activity.smsHandler.sendEmptyMessage(0);
			return;
		}
		Date now = new Date();
		config.usedTrafficThisMonth = used;
		config.saveSetting(activity, R.string.kn_traffis_custom_used_traffic_this_month_key);
		SimInfoReader.recordUsedTraffic(activity, used, config.getCycleStart(now), now.getTime());
		activity.refreshData();
		activity.smsHandler.sendEmptyMessage(1);
	}

	/**
	 * The used bytes a carrier reply tells, or -1 when it tells none.
	 */
	static long parseUsedTraffic(String reply) {
		Matcher m = USED_PATTERN.matcher(reply);
		if (!m.find()) {
			return -1;
		}
		double amount = Double.parseDouble(m.group(1));
		// Cases fall through on purpose: G multiplies by 1024 three times, M twice and K once. For
		// example, "12.5MB" gives 12.5 × 1024 × 1024 = 13107200.
		switch (Character.toUpperCase(m.group(2).charAt(0))) {
		case 'G':
			amount *= 1024;
		case 'M':
			amount *= 1024;
		default:
			amount *= 1024;
		}
		// Any fraction of a byte is cut off.
		return (long) amount;
	}
}
