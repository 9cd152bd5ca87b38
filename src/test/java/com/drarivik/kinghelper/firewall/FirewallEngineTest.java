/*
 * Tests the firewall's interception by sending it real broadcasts. SMS and WAP push arrive as
 * ordered broadcasts and calls as phone-state broadcasts. Each test then checks what reached a
 * plain receiver registered after the firewall, the SMS and call block counters, the firewall log
 * database, and side effects such as notifications, ringer mode and call log rows. setUp binds the
 * settings, list manager and log database to the Robolectric application before any broadcast is
 * sent. Every send helper idles the main looper so receivers have run before the assertions read
 * their results.
 */
package com.drarivik.kinghelper.firewall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.drarivik.kinghelper.firewall.constants.FirewallLogDb;
import com.drarivik.kinghelper.firewall.core.BlockCounter;
import com.ikingsoftjp.mguardprooem1.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.phone.CallLogStore;
import stubs.phone.ContactsStore;

/** The interception engine, driven through the receiver the manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class FirewallEngineTest {

	private Context context;
	/** Messages that got past the firewall to a lower-priority receiver. */
	private final List<Intent> delivered = new ArrayList<Intent>();

	@Before
	public void setUp() {
		// The static settings, list and log stores must be bound to this context before the first
		// broadcast, because the firewall's receiver reads them while it handles the intent.
		context = RuntimeEnvironment.getApplication();
		FirewallSettings.setContext(context);
		FirewallListManager.init(context);
		FirewallLogDb.init(context);
		// The filter covers both actions the firewall intercepts, so a WAP push the firewall lets
		// through is counted in delivered just like an SMS.
		IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
		filter.addAction("android.provider.Telephony.WAP_PUSH_RECEIVED");
		BroadcastReceiver after = new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				delivered.add(intent);
			}
		};
		// This receiver is registered with no priority, so in an ordered broadcast it sees an
		// intent only if the firewall did not stop it; delivered.size() is therefore the number of
		// messages allowed through.
		context.registerReceiver(after, filter);
	}

	@Test
	public void blackListedSmsIsBlockedLoggedAndCountedOthersPass() {
		// List 2 holds the number to block and list 1 the number to allow, so the three senders
		// below cover blocked, allowed and unlisted.
		FirewallListManager.addToList(2, "09011112222", null, 1);
		FirewallListManager.addToList(1, "09033334444", null, 1);
		// deliverPdu packs each character as a hex nibble and Character.digit('+', 16) is -1, so
		// the leading plus is stripped and the plain digits are encoded.
		receiveSms("+09011112222".substring(1), "hello");
		assertEquals(0, delivered.size());
		assertEquals(1, BlockCounter.getSmsCount());
		android.app.NotificationManager notifications = (android.app.NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// A block is expected to post exactly one notification.
		assertEquals(1, org.robolectric.Shadows.shadowOf(notifications).size());
		// The log row keeps the sender, the body and the name of the rule that matched, here the
		// black list's description string.
		Cursor c = FirewallLogDb.query(null, null, null);
		assertTrue(c.moveToFirst());
		assertEquals("09011112222", c.getString(c.getColumnIndex("address")));
		assertEquals("hello", c.getString(c.getColumnIndex("body")));
		assertEquals(context.getString(R.string.firewall_rule_type_blacklist),
				c.getString(c.getColumnIndex("firewall_log_description")));
		c.close();
		// One allowed sender and one unlisted sender both pass, so delivered goes from 0 to 2.
		receiveSms("09033334444", "hi");
		receiveSms("09055556666", "hi");
		assertEquals(2, delivered.size());
		// an empty message from a listed sender is still blocked; an intent without parts is left alone
		receiveSms("09011112222", "");
		// This intent carries no pdus extra, so there is no sender to match; it reaches the
		// receiver and delivered goes from 2 to 3, while the empty message from the listed sender
		// raises the counter from 1 to 2.
		sendOrdered(new Intent("android.provider.Telephony.SMS_RECEIVED"));
		assertEquals(2, BlockCounter.getSmsCount());
		assertEquals(3, delivered.size());
	}

	@Test
	public void keywordsInCustomModeAndNightModeInItsWindow() {
		ContactsStore.register();
		// Keyword blocking is switched on under the custom mode; the keywords are stored as one
		// comma-separated string.
		FirewallSettings.setSmsBlockModeByKey(context.getString(R.string.firewall_settingsk_custom_mode_key));
		putBoolean(R.string.firewall_settingsk_block_keywords_key, true);
		FirewallSettings.setUserKeyword("loan,prize");
		// Only the first body contains a keyword ("loan"), so it alone is blocked and delivered
		// ends at 1.
		receiveSms("0312345678", "cheap loan today");
		receiveSms("0312345678", "see you");
		assertEquals(1, delivered.size());
		Cursor c = FirewallLogDb.query(null, null, null);
		assertTrue(c.moveToFirst());
		assertEquals(context.getString(R.string.firewall_rule_type_keyword),
				c.getString(c.getColumnIndex("firewall_log_description")));
		c.close();

		putBoolean(R.string.firewall_settingsk_night_time_block_mode_key, true);
		FirewallSettings.setNightSmsBlockModeByKey(context.getString(R.string.firewall_night_settingsk_denyall_mode_key));
		Calendar now = Calendar.getInstance();
		// Minutes since midnight are used so the night window can be set relative to now.
		int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
		// Start is now minus one hour and end is now plus one hour, both taken mod 1440. At 23:30,
		// for example, minutes is 1410, start is 1350 (22:30) and end is 30 (00:30), so the window
		// crosses midnight and still contains now.
		FirewallSettings.setNightBlockStartTime((minutes + 1380) % 1440);
		FirewallSettings.setNightBlockEndTime((minutes + 60) % 1440);
		receiveSms("0312345678", "see you");
		// Deny-all inside the window blocks even a keyword-free body, so delivered stays at 1.
		assertEquals(1, delivered.size());
		// This window runs from one to two hours ahead of now and excludes the current time, so
		// the same message passes.
		FirewallSettings.setNightBlockStartTime((minutes + 60) % 1440);
		FirewallSettings.setNightBlockEndTime((minutes + 120) % 1440);
		receiveSms("0312345678", "see you");
		assertEquals(2, delivered.size());
		// There are two SMS blocks in this test, the keyword hit and the night-window hit; passed
		// messages do not count.
		assertEquals(2, BlockCounter.getSmsCount());
	}

	@Test
	public void wapPushIsParsedAndLoggedPerSetting() {
		// The firewall parses these payload bytes into the title and link that the log body
		// assertion below expects.
		byte[] data = {1, 12, 3, 'a', '.', 'j', 'p', 0, 1, 3, 'N', 'e', 'w', 's', 0};
		Intent push = new Intent("android.provider.Telephony.WAP_PUSH_RECEIVED");
		// no MIME type: Robolectric registers manifest receivers by their actions only
		push.putExtra("data", data);
		// Under the default settings the push is logged under the WAP push log type and does not
		// reach the receiver.
		sendOrdered(push);
		Cursor c = FirewallLogDb.query("logtype=?", new String[] {String.valueOf(FirewallLogDb.TYPE_WAP_PUSH)}, null);
		assertTrue(c.moveToFirst());
		assertEquals("News http://a.jp", c.getString(c.getColumnIndex("body")));
		c.close();
		assertEquals(0, delivered.size());
		// With the WAP push setting off, the same intent gets through, and the SMS block counter
		// stays at the 1 from the first push.
		putBoolean(R.string.firewall_settingsk_open_wappush_service_key, false);
		sendOrdered(push);
		assertEquals(1, delivered.size());
		assertEquals(1, BlockCounter.getSmsCount());
	}

	@Test
	public void blackListedCallIsRejectedRemovedFromCallLogAndLogged() throws Exception {
		CallLogStore.register();
		// The pattern "0312" matches "0312345678" but not "0456789012". Per the comment further
		// down, this rule's scope is calls only.
		FirewallListManager.addRule(2, "0312", null, 2, 5);
		// Two call log rows are added so the test can check that only the blocked caller's row is
		// removed.
		addCallLogRow("0312345678");
		addCallLogRow("0456789012");
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// The ringer starts at normal so that both the silencing during rejection and its later
		// restore can be seen.
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);

		ring("0456789012");
		// An unlisted caller leaves the ringer untouched and is not logged.
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
		ring("0312345678");
		assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
		// Exactly one call log row is expected, for the blocked number only.
		Cursor logs = FirewallLogDb.queryLogs(null, null, null);
		assertEquals(1, logs.getCount());
		logs.moveToFirst();
		assertEquals("0312345678", logs.getString(logs.getColumnIndex("number")));
		logs.close();
		assertEquals(1, BlockCounter.getCallCount());
		// The call log row is removed off the main thread, so this polls for up to 50 × 100 ms = 5
		// s until a single row remains.
		for (int i = 0; i < 50 && callLogCount() > 1; i++) {
			Thread.sleep(100);
		}
		assertEquals(1, callLogCount());
		// Running three seconds of main-looper time executes the delayed task that returns the
		// ringer to normal mode.
		ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
		// the SMS rule applies to calls only, so an SMS from the number passes
		receiveSms("0312345678", "hi");
		assertEquals(1, delivered.size());

		// a caller with no caller ID rings with no number at all
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean(context.getString(R.string.firewall_settingsk_open_hide_number_key), true).commit();
		ring(null);
		logs = FirewallLogDb.queryLogs(null, null, null);
		assertEquals(2, logs.getCount());
		logs.close();
		assertEquals(2, BlockCounter.getCallCount());
	}

	private void ring(String number) {
		Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		intent.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
		// A hidden caller is modelled by leaving the number extra out entirely, not by passing an
		// empty string.
		if (number != null)
			intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
		// Phone state is sent as a normal broadcast; idling the looper afterwards makes the
		// receiver run before the helper returns.
		context.sendBroadcast(intent);
		ShadowLooper.idleMainLooper();
	}

	private void addCallLogRow(String number) {
		ContentValues values = new ContentValues();
		values.put("number", number);
		values.put("date", System.currentTimeMillis());
		context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
	}

	private int callLogCount() {
		Cursor c = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null);
		int n = c.getCount();
		c.close();
		return n;
	}

	private void putBoolean(int keyRes, boolean value) {
		// commit() writes synchronously, so the firewall sees the new value on its next read.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean(context.getString(keyRes), value).commit();
	}

	private void receiveSms(String from, String body) {
		Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
		// The SMS intent carries an array of PDUs, one per message part, and the "3gpp" format
		// tells the platform to parse them as GSM PDUs.
		intent.putExtra("pdus", new Object[] {deliverPdu(from, body)});
		intent.putExtra("format", "3gpp");
		sendOrdered(intent);
	}

	private void sendOrdered(Intent intent) {
		// The broadcast is ordered so that the firewall's receiver can stop it before the test
		// receiver sees it; the null argument means no permission is required.
		context.sendOrderedBroadcast(intent, null);
		ShadowLooper.idleMainLooper();
	}

	/** A GSM SMS-DELIVER PDU with a UCS-2 body, as the radio hands it to the SMS broadcast. */
	public static byte[] deliverPdu(String from, String body) {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		// A zero SMSC length means the PDU carries no service centre address.
		pdu.write(0);
		// First octet: message type SMS-DELIVER, with no reply path and no user data header.
		pdu.write(0x04);
		// The originating address length counts digits, not bytes.
		pdu.write(from.length());
		// The type-of-address octet selects an unknown number type with the ISDN/telephone
		// numbering plan.
		pdu.write(0x81);
		// An odd number of digits is padded with F so the digits fill whole semi-octet bytes.
		String digits = from.length() % 2 == 0 ? from : from + "F";
		for (int i = 0; i < digits.length(); i += 2) {
			// Each byte holds two digits with the first digit in the low nibble, so "09" becomes
			// 0x90.
			pdu.write(Character.digit(digits.charAt(i + 1), 16) << 4 | Character.digit(digits.charAt(i), 16));
		}
		// The protocol identifier is 0 and the data coding scheme 0x08 selects UCS-2 text.
		pdu.write(0);
		pdu.write(0x08);
		// Service centre timestamp, as seven semi-octet bytes.
		byte[] time = {0x52, 0x21, 0x41, 0x01, 0x00, 0x00, 0x00};
		pdu.write(time, 0, time.length);
		byte[] text = body.getBytes(java.nio.charset.StandardCharsets.UTF_16BE);
		// For UCS-2 the user data length counts octets, two per UTF-16 unit, so "hello" gives 10.
		pdu.write(text.length);
		pdu.write(text, 0, text.length);
		return pdu.toByteArray();
	}
}
