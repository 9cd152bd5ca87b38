/*
 * Intercepts incoming SMS, WAP-push and phone-state broadcasts. Phone-state broadcasts are handed
 * on to FirewallTelephonyListener before the intercept switch is checked. For an SMS, the parts
 * are read and joined first. BlockDataProvider can then keep the message, which aborts the
 * broadcast. Otherwise blockReason decides, and a non-null reason is written to sms_log, after
 * which old rows are purged, the tip is updated and the broadcast is aborted. A WAP push is logged
 * and aborted whenever its data parses, with no rule check. blockReason and the purge and notify
 * helpers are shared with the call listener.
 */
package com.drarivik.kinghelper.firewall.core;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.drarivik.kinghelper.firewall.FirewallLogTabActivity;
import com.drarivik.kinghelper.firewall.FirewallSettings;
import com.drarivik.kinghelper.firewall.NightSmsBlockMode;
import com.drarivik.kinghelper.firewall.SmsBlockMode;
import com.drarivik.kinghelper.firewall.constants.FirewallColumns;
import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.drarivik.kinghelper.firewall.constants.FirewallLogDb;
import com.drarivik.kinghelper.firewall.constants.FirewallMatchResult;
import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.drarivik.kinghelper.util.AddressUtils;
import com.drarivik.kinghelper.util.NetworkUtils;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.util.NotificationHelper;

import java.util.Calendar;

/**
 * The firewall's interception point: incoming SMS and WAP-push messages (ordered broadcasts,
 * aborted when blocked, so they never reach the SMS store) and the phone-state broadcast, handed
 * to the call listener. Blocked messages are written to the firewall log.
 */
public class SmsFirewallBroadcastReceiver extends BroadcastReceiver {

	static final String SMS_RECEIVED = Telephony.Sms.Intents.SMS_RECEIVED_ACTION;
	static final String WAP_PUSH_RECEIVED = Telephony.Sms.Intents.WAP_PUSH_RECEIVED_ACTION;

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
			FirewallTelephonyListener.getInstance(context).onPhoneState(intent);
			return;
		}
		FirewallSettings.setContext(context.getApplicationContext());
		if (!FirewallSettings.isInterceptServiceOn()) {
			return;
		}
		// Carries the intercept state; logSms sets aborted, and the end of onReceive sets handled.
		SmsInterceptContext ic = new SmsInterceptContext(this);
		ic.context = context;
		ic.intent = intent;
		ic.broadcastReceiver = this;
		if (SMS_RECEIVED.equals(action)) {
			readMessages(ic);
			// Nothing readable arrived, or every part failed to parse, so the broadcast goes on
			// untouched.
			if (ic.messages == null || ic.messages.length == 0) {
				return;
			}
			// a friend's message is kept in the private space, not in the phone's store
			if (BlockDataProvider.keepIncomingSms(context, ic.address, ic.body, System.currentTimeMillis())) {
				// Only an ordered broadcast can be aborted, hence the check before each abort.
				if (isOrderedBroadcast()) {
					abortBroadcast();
				}
				return;
			}
			String reason = blockReason(context, ic.address, ic.body, false);
			if (reason != null) {
				logSms(ic, reason, FirewallLogDb.LOGTYPE_SMS);
			}
		} else if (WAP_PUSH_RECEIVED.equals(action)) {
			if (!FirewallSettings.isWapPushServiceOn()) {
				return;
			}
			// messages stays null on this path, so logSms takes the current time as the date and
			// skips the per-part columns.
			ic.address = AddressUtils.normalize(intent.getStringExtra("address"));
			ic.body = WapPushParser.parseWapPush(intent.getByteArrayExtra("data"));
			// When parsing yields null, nothing is logged and the broadcast continues.
			if (ic.body != null) {
				logSms(ic, context.getString(R.string.firewall_rule_type_wap_push), FirewallLogDb.TYPE_WAP_PUSH);
			}
		}
		// Not reached on the early returns above.
		ic.handled = true;
	}

	/**
	 * Reads the message parts of an SMS_RECEIVED intent; the body is the parts joined.
	 */
	private static void readMessages(SmsInterceptContext ic) {
		// The array is sized to the PDU count, but only the first count slots are filled. For
		// example, three PDUs whose middle one fails give [m0, m2, null]. When every part fails,
		// ic is left unchanged.
		Bundle extras = ic.intent.getExtras();
		Object[] pdus = extras == null ? null : (Object[]) extras.get("pdus");
		if (pdus == null) {
			return;
		}
		String format = ic.intent.getStringExtra("format");
		SmsMessage[] messages = new SmsMessage[pdus.length];
		StringBuilder body = new StringBuilder();
		int count = 0;
		for (Object pdu : pdus) {
			// The format extra, when present, selects the 3GPP or 3GPP2 decoding.
			SmsMessage message = format != null ? SmsMessage.createFromPdu((byte[]) pdu, format)
					: SmsMessage.createFromPdu((byte[]) pdu);
			if (message == null) {
				continue;
			}
			messages[count++] = message;
			if (message.getMessageBody() != null) {
				body.append(message.getMessageBody());
			}
		}
		if (count == 0) {
			return;
		}
		ic.messages = messages;
		ic.address = AddressUtils.normalize(messages[0].getOriginatingAddress());
		ic.body = body.toString();
	}

	private void logSms(SmsInterceptContext ic, String reason, int logType) {
		FirewallLogDb.init(ic.context);
		long now = System.currentTimeMillis();
		SmsMessage first = ic.messages == null ? null : ic.messages[0];
		ContentValues values = new ContentValues();
		values.put(FirewallColumns.ADDRESS, ic.address);
		values.put(FirewallColumns.BODY, ic.body);
		// DATE is the first part's sender timestamp, while LOG_TIME below is local time; the SMS
		// purge compares against LOG_TIME.
		values.put(FirewallColumns.DATE, first != null ? first.getTimestampMillis() : now);
		values.put(FirewallColumns.READ, 0);
		values.put(FirewallColumns.PERSON, -1);
		if (first != null) {
			values.put(FirewallColumns.SERVICE_CENTER, first.getServiceCenterAddress());
			values.put(FirewallColumns.PROTOCOL, first.getProtocolIdentifier());
			values.put(FirewallColumns.SUBJECT, first.getPseudoSubject());
		}
		values.put(FirewallColumns.LOG_TIME, now);
		values.put(FirewallColumns.LOG_DESCRIPTION, reason);
		values.put(FirewallColumns.FIREWALL_FROM, FirewallLogDb.FROM_RECEIVER);
		values.put(FirewallColumns.LOG_TYPE, logType);
		FirewallLogDb.insert(values);
		purgeOldRecords();
		notifyBlocked(ic.context);
		// The abort comes after the insert, so a blocked message ends up only in the firewall log.
		if (isOrderedBroadcast()) {
			abortBroadcast();
			ic.aborted = true;
		}
	}

	/**
	 * A fixed id, so each new tip replaces the previous one.
	 */
	static final int NOTIFICATION_ID = 0x4657;

	/** The task-bar tip of the new blocked calls and SMS, when that setting is on; it opens the block logs. */
	static void notifyBlocked(Context context) {
		if (FirewallSettings.isTaskBarTipsOn()) {
			String text = context.getString(R.string.firewall_log_manager_des, FirewallLogDb.getNewLogCount(),
					FirewallLogDb.getNewMarkedCount());
			NotificationHelper.showNotification(context, text, context.getString(R.string.firewall_log_manager_title, ""),
					text, FirewallLogTabActivity.class, NOTIFICATION_ID, false);
		}
	}

	/** Days the log keeps, by the index of the record-save-time setting; 0 keeps all. */
	private static final int[] KEEP_DAYS = {7, 30, 90, 0};

	/**
	 * The setting is an index into KEEP_DAYS. A value that is not a number falls back to 2, which
	 * is 90 days. Index 3, or an index out of range, keeps everything. For index 0 the cut-off is
	 * now minus 7 × 86,400,000 ms, and 24L keeps the product in long arithmetic.
	 */
	static void purgeOldRecords() {
		int index;
		try {
			index = Integer.parseInt(FirewallSettings.getRecordSaveTime());
		} catch (NumberFormatException e) {
			index = 2;
		}
		if (index >= 0 && index < KEEP_DAYS.length && KEEP_DAYS[index] > 0) {
			FirewallLogDb.deleteOlderThan(System.currentTimeMillis() - KEEP_DAYS[index] * 24L * 3600 * 1000);
		}
	}

	/**
	 * Whether the current time lies in the night window (minutes since midnight; the window may
	 * span midnight).
	 */
	static boolean isNightTime() {
		if (!FirewallSettings.isNightBlockModeOn()) {
			return false;
		}
		Calendar now = Calendar.getInstance();
		// For example, 23:30 gives 23 × 60 + 30 = 1410.
		int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
		int start = FirewallSettings.getNightBlockStartTime();
		int end = FirewallSettings.getNightBlockEndTime();
		// With start 1320 (22:00) and end 420 (07:00), start > end, so both 1410 and 300 lie
		// inside the window and 600 lies outside. When start equals end, the window is empty.
		return start <= end ? (minutes >= start && minutes < end) : (minutes >= start || minutes < end);
	}

	/**
	 * Decides by the day or night block mode whether an SMS (or a call, body null) from this
	 * number is blocked. Returns the reason written to the log, or null to let it through.
	 */
	static String blockReason(Context context, String number, String body, boolean call) {
		FirewallSettings.setContext(context.getApplicationContext());
		FirewallListManager.init(context);
		boolean night = isNightTime();
		SmsBlockMode mode;
		if (night) {
			NightSmsBlockMode nightMode = FirewallSettings.getNightSmsBlockMode();
			// The night mode is mapped by name, so every NightSmsBlockMode constant needs an
			// SmsBlockMode of the same name, or valueOf throws IllegalArgumentException.
			mode = SmsBlockMode.valueOf(nightMode.name());
		} else {
			mode = FirewallSettings.getSmsBlockMode();
		}
		// A hidden caller is checked before any rule, in every mode, and only for calls.
		if (call && TextUtils.isEmpty(number) && FirewallSettings.isHideNumberOn()) {
			return context.getString(R.string.firewall_rule_type_hidden_number);
		}
		FirewallMatchResult match = call ? FirewallListManager.matchCall(number)
				: FirewallListManager.match(number, body);
		// white needs only action 1, whatever the list. black needs action 2 on the black list.
		// system is action 2 off the black list whose typeName is not the unknown text.
		boolean white = match != null && match.action == 1;
		boolean black = match != null && match.action == 2 && match.list == FirewallListManager.LIST_BLACK;
		String unknown = context.getString(R.string.firewall_rule_type_unkown);
		boolean system = match != null && match.action == 2 && !black && !unknown.equals(match.typeName);
		// The Black, White, DenyAll and BlackStranger modes return from here; every other mode
		// falls through to the custom checks.
		switch (mode) {
			case Black:
				return black ? match.description : null;
			case White:
				return white ? null : context.getString(R.string.firewall_rule_type_not_in_whitelist);
			case DenyAll:
				return context.getString(R.string.firewall_rule_type_denyall);
			case BlackStranger:
				if (black) {
					return match.description;
				}
				// In BlackStranger, a number that is neither whitelisted nor saved as a contact is
				// blocked with the unknown reason.
				return !white && isStranger(context, number) ? unknown : null;
			default:
				break;
		}
		// Custom: the switches of the custom (or night) settings.
		if (white) {
			return null;
		}
		// The custom checks run in a fixed order: whitelist, blacklist, strangers, keywords, then
		// the system verdict, and the first match wins.
		if (black && FirewallSettings.isBlacklistBlocked(night)) {
			return match.description;
		}
		boolean strangerBlocked = call ? FirewallSettings.isStrangerCallBlocked(night)
				: FirewallSettings.isStrangerSmsBlocked(night);
		if (strangerBlocked && isStranger(context, number)) {
			return unknown;
		}
		if (!call && body != null && FirewallSettings.isKeywordBlocked(night)) {
			String keywords = FirewallSettings.getUserKeyword();
			if (keywords != null) {
				// Keywords are split on commas and empty entries are skipped; matching is a
				// case-sensitive substring test. For example, "loan,,win" tests "loan" and "win".
				for (String keyword : keywords.split(",")) {
					if (keyword.length() > 0 && body.contains(keyword)) {
						return context.getString(R.string.firewall_rule_type_keyword);
					}
				}
			}
		}
		if (system && FirewallSettings.isIntelligenceInterceptOn(night)) {
			return match.description;
		}
		return null;
	}

	private static boolean isStranger(Context context, String number) {
		// A number counts as a stranger when no contact name is found for it.
		return NetworkUtils.getContactName(context, number) == null;
	}
}
