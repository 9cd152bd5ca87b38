/*
 * Checks the two SMS scan result screens against the stub SMS store: the list screen, which groups
 * scanned messages by sender, and the detail screen for one sender. Each test inserts messages
 * with SmsToolsTest's helpers, passes their ids to a screen and waits for its adapter. It then
 * reports, blacklists or deletes, and checks the report database, the firewall lists, the inbox
 * and the result intent.
 */
package com.drarivik.kinghelper.common;

import static com.drarivik.kinghelper.firewall.SmsToolsTest.inbox;
import static com.drarivik.kinghelper.firewall.SmsToolsTest.press;
import static com.drarivik.kinghelper.firewall.SmsToolsTest.sms;
import static com.drarivik.kinghelper.firewall.SmsToolsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.ikingsoftjp.mguardprooem1.R;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.phone.SmsStore;

/** The scan result screens: the address groups of one result list and the SMS of one address. */
@RunWith(RobolectricTestRunner.class)
public class SmsScanResultTest {

	private Context context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		SmsStore.register();
		// FirewallListManager is set up with the context before the tests add to or query its
		// lists.
		FirewallListManager.init(context);
	}

	/** Reports FirewallLogWriter stored. */
	private long reports(String where) {
		// Reads firewall_report.db directly and read-only, counting the rows of table report that
		// match the where clause.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("firewall_report.db").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		long n = DatabaseUtils.queryNumEntries(db, "report", where);
		db.close();
		return n;
	}

	@Test
	public void resultListRefusesNoChoiceThenReportsBlacklistsAndDeletesChosenSenders() throws Exception {
		ArrayList<Integer> ids = new ArrayList<Integer>();
		ids.add((int) sms("0399999999", "当選 1", 1));
		ids.add((int) sms("0399999999", "当選 2", 1));
		ids.add((int) sms("0388888888", "当選 3", 1));
		// This fourth message from the same sender is left out of the scan ids, so the delete
		// below must not touch it.
		sms("0399999999", "not in this scan", 1);
		Intent intent = new Intent(context, SmsScanResultrListActivity.class).putExtra("smstype", "Malicious")
				.putIntegerArrayListExtra("mSms_ids", ids);
		final SmsScanResultrListActivity list = Robolectric.buildActivity(SmsScanResultrListActivity.class, intent)
				.setup().get();
		// Three scanned messages from two senders give two grouped rows.
		waitFor(() -> list.adapter.getCount() == 2);

		list.findViewById(R.id.sms_scan_result_delete_button).performClick();
		assertEquals(context.getString(R.string.firewall_tips_delete_failure_no_sms_selected), ShadowToast.getTextOfLatestToast());
		list.findViewById(R.id.sms_scan_result_report_button).performClick();
		assertEquals(context.getString(R.string.firewall_tips_report_failure_no_sms_selected), ShadowToast.getTextOfLatestToast());

		Cursor rows = list.adapter.getCursor();
		rows.moveToFirst();
		// Row order is not assumed: the position of 0399999999 is taken from the address in the
		// cursor's first row.
		int chosen = "0399999999".equals(rows.getString(rows.getColumnIndex("address"))) ? 0 : 1;
		list.checkedItems.put(chosen, true);
		list.findViewById(R.id.sms_scan_result_report_button).performClick();
		// Reporting the chosen sender writes one type 5 report for each of its two scanned
		// messages, none for the message outside the scan.
		assertEquals(2, reports("type=5 AND number='0399999999'"));
		// Ticking the dialog's first checkbox and confirming puts only the chosen sender on list 2
		// and stores false for the dialog preference.
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		((CheckBox) ask.findViewById(R.id.firewall_checkdialog_checkbox1)).setChecked(true);
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(FirewallListManager.isInList("0399999999", 2));
		assertFalse(FirewallListManager.isInList("0388888888", 2));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean(SmsScanResultrListActivity.PREF_ADD_TO_BLACK_DIALOG, true));

		list.checkedItems.put(chosen, true);
		list.findViewById(R.id.sms_scan_result_delete_button).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		// Each sender keeps one message: the chosen sender keeps its unscanned one, the other
		// sender its only one, so two were deleted.
		assertEquals(1, inbox("0399999999"));
		assertEquals(1, inbox("0388888888"));
		assertEquals(2, shadowOf(list).getResultIntent().getIntExtra("sms_delete_count", 0));
		waitFor(() -> list.adapter.getCount() == 1);
	}

	@Test
	public void detailListReportsWithoutPromptAndDeletesTheConversation() throws Exception {
		// The sender is put on list 1 beforehand and the add-to-black prompt is switched off, so
		// reporting goes ahead without a question.
		FirewallListManager.addToList(1, "0377777777", null, 3);
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean(SmsScanResultDetailListActivity.PREF_KEY_SHOW_ADD_TO_BLACK_DIALOG, false).commit();
		ArrayList<Integer> ids = new ArrayList<Integer>();
		ids.add((int) sms("0377777777", "a", 1));
		ids.add((int) sms("0377777777", "b", 1));
		Intent intent = new Intent(context, SmsScanResultDetailListActivity.class).putExtra("sms_address", "0377777777")
				.putIntegerArrayListExtra("mSms_ids", ids).putExtra("sms_count", 2);
		final SmsScanResultDetailListActivity detail = Robolectric
				.buildActivity(SmsScanResultDetailListActivity.class, intent).setup().get();
		waitFor(() -> detail.adapter.getCount() == 2);

		// Without the prompt, one click writes a report for each of the two messages.
		detail.findViewById(R.id.sms_scan_result_report_button).performClick();
		assertEquals(2, reports("type=5"));
		// a white-listed sender is not put on the black list
		assertEquals(context.getString(R.string.firewall_log_detail_add2white_failre), ShadowToast.getTextOfLatestToast());
		assertFalse(FirewallListManager.isInList("0377777777", 2));

		// Deleting the conversation removes both messages, returns RESULT_OK with a count of 2 and
		// finishes the screen.
		detail.findViewById(R.id.sms_scan_result_delete_conversation_button).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, inbox("0377777777"));
		assertEquals(2, shadowOf(detail).getResultIntent().getIntExtra("sms_delete_count", 0));
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
		waitFor(() -> detail.isFinishing());
	}
}
