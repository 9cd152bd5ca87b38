/*
 * Tests each firewall screen by starting it as the program would and driving it through its views,
 * dialogs and preference listeners. Each test then checks the store behind the screen: the list
 * manager, the log database, the firewall settings or the report database. setUp binds the
 * settings, list and log singletons to the application before any screen is built. confirm()
 * presses OK on the newest dialog, so tests call it right after the action that opened that
 * dialog. Where a screen fills in from background work, the test polls with short sleeps and
 * looper idles until the expected text or toast appears.
 */
package com.drarivik.kinghelper.firewall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TimePicker;

import com.drarivik.kinghelper.common.PickListActivity;
import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.drarivik.kinghelper.firewall.constants.FirewallLogDb;
import com.drarivik.kinghelper.firewall.constants.FirewallMatchResult;
import com.ikingsoftjp.mguardprooem1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.phone.SmsStore;

/** The firewall's screens, each started as the program starts it. */
@RunWith(RobolectricTestRunner.class)
public class FirewallScreensTest {

	private Context context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		FirewallSettings.setContext(context);
		FirewallListManager.init(context);
		FirewallLogDb.init(context);
	}

	/**
	 * This assumes the newest dialog is the one to accept; idling afterwards runs any work the
	 * click posted to the main thread.
	 */
	private static void confirm() {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void homeFromMainScreenShowsCountsAndOpensItsScreens() {
		// Two black-list entries, one white-list entry and one call log give the counts 2, 1 and 1
		// that the home screen should show.
		FirewallListManager.addToList(2, "0311112222", null, 1);
		FirewallListManager.addToList(2, "0322223333", null, 1);
		FirewallListManager.addToList(1, "0344445555", null, 1);
		FirewallLogDb.insertLog("0311112222", 1000L, "Black list");
		// The home screen is reached from the main screen's firewall entry, and the intent it
		// starts is used to build the firewall screen.
		com.ixvatra.security.main.MainActivity main =
				Robolectric.buildActivity(com.ixvatra.security.main.MainActivity.class).setup().get();
		main.findViewById(R.id.main_entry_firewall).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		FirewallActivity home = Robolectric.buildActivity(FirewallActivity.class, started).setup().get();
		confirm(); // joins the cloud plan on first start
		// Accepting the first-start dialog joins the cloud plan, and the system rules file is then
		// expected to exist on disk.
		assertTrue(FirewallSettings.isJoinSecurityCloudPlan());
		assertTrue(new java.io.File(FirewallSettings.getSystemRulesPath(context)).exists());
		android.widget.TextView black = (android.widget.TextView) home.findViewById(R.id.firewall_user_rule_black_manager_des);
		// The black count is filled in asynchronously, so this waits up to 100 × 50 ms = 5 s for
		// the text to show 2.
		for (int i = 0; i < 100 && !black.getText().toString().equals(
				context.getString(R.string.firewall_user_rule_black_manager_des, 2)); i++) {
			SystemClock.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(context.getString(R.string.firewall_user_rule_black_manager_des, 2), black.getText().toString());
		assertEquals(context.getString(R.string.firewall_user_rule_white_manager_des, 1),
				((android.widget.TextView) home.findViewById(R.id.firewall_user_rule_white_manager_des)).getText().toString());
		// The log summary is formatted with 1 and 0, matching the single log inserted by insertLog
		// and no other log rows.
		assertEquals(context.getString(R.string.firewall_log_manager_des, 1, 0),
				((android.widget.TextView) home.findViewById(R.id.firewall_log_manager_des)).getText().toString());
		// Each item id and the screen class at the same index form a pair: clicking the item must
		// start that class.
		int[] items = {R.id.firewall_log_manager_item, R.id.firewall_user_rule_white_manager_item, R.id.menu_bar_item_right};
		Class[] screens = {FirewallLogTabActivity.class, UserWhiteBlackTabActivity.class, FirewallSettingsActivity.class};
		for (int i = 0; i < items.length; i++) {
			home.findViewById(items[i]).performClick();
			started = shadowOf(home).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			// The white-list item opens the tab screen already on the white tab.
			if (i == 1) {
				UserWhiteBlackTabActivity tabs = Robolectric.buildActivity(UserWhiteBlackTabActivity.class, started).setup().get();
				assertEquals("UserWhiteBlackTabActivity_current_tab_white", tabs.getTabHost().getCurrentTabTag());
			}
		}
		// A tab extra passed in the intent selects the call tab when the log tab screen opens.
		android.app.TabActivity logs = Robolectric.buildActivity(FirewallLogTabActivity.class, new Intent(context,
				FirewallLogTabActivity.class).putExtra("FirewallLogTabActivity_current_tab",
				"FirewallLogTabActivity_current_tab_call")).setup().get();
		assertEquals("FirewallLogTabActivity_current_tab_call", logs.getTabHost().getCurrentTabTag());
	}

	@Test
	public void blockLogsListDeleteAndRowActions() {
		// The same values are inserted twice, giving two SMS log rows, and insertLog adds one call
		// log row.
		ContentValues sms = new ContentValues();
		sms.put("address", "0311112222");
		sms.put("body", "spam");
		FirewallLogDb.insert(sms);
		FirewallLogDb.insert(sms);
		FirewallLogDb.insertLog("0322223333", 1000L, "Black list");

		FirewallCallLogListActivity calls = Robolectric.buildActivity(FirewallCallLogListActivity.class).setup().get();
		// The call log screen lists only the one call row, and opening it resets the new-log count
		// to 0.
		assertEquals(1, calls.getListAdapter().getCount());
		assertEquals(0, FirewallLogDb.getNewLogCount());
		// This row action adds the number to list 1, which isInList then confirms.
		calls.onNumberAction(1, 0, "0322223333");
		assertTrue(FirewallListManager.isInList("0322223333", 1));
		// Delete is clicked once before select-all and once after it; only the second click, once
		// confirmed, is expected to empty the list.
		calls.findViewById(R.id.firewall_log_delete).performClick();
		calls.selectAllBox.performClick();
		calls.findViewById(R.id.firewall_log_delete).performClick();
		confirm();
		assertEquals(0, calls.getListAdapter().getCount());

		// first use: the scan moves the black-listed sender's SMS from the store into the log
		SmsStore.register();
		// The sender is black-listed before the screen opens so the first-use scan finds its
		// message in the SMS inbox.
		FirewallListManager.addToList(2, "0399998888", null, 1);
		ContentValues stored = new ContentValues();
		stored.put("address", "0399998888");
		stored.put("body", "buy");
		context.getContentResolver().insert(android.provider.Telephony.Sms.Inbox.CONTENT_URI, stored);
		FirewallSmsLogListActivity list = Robolectric.buildActivity(FirewallSmsLogListActivity.class).setup().get();
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		((android.widget.CheckBox) shadowOf(first).getView().findViewById(R.id.firewall_checkdialog_checkbox1)).setChecked(true);
		confirm();
		assertFalse(FirewallSmsLogListActivity.needsSetup(context));
		String moved = context.getString(R.string.firewall_sms_first_scan_result, 1);
		// The scan runs in the background, so this polls up to 5 s for the toast reporting one
		// moved message.
		for (int i = 0; i < 100 && !moved.equals(ShadowToast.getTextOfLatestToast()); i++) {
			SystemClock.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		// Three rows in the list are the two SMS log rows inserted above plus the one moved by the
		// scan, and the SMS store is left empty.
		assertEquals(3, list.getListAdapter().getCount());
		Cursor left = context.getContentResolver().query(android.provider.Telephony.Sms.CONTENT_URI, null, null, null, null);
		assertEquals(0, left.getCount());
		left.close();
		ListView view = list.getListView();
		// Clicking row 0 selects it, so the confirmed delete removes one row, leaving 2; clear
		// then removes all of them.
		shadowOf(view).performItemClick(0);
		list.findViewById(R.id.firewall_log_delete).performClick();
		confirm();
		assertEquals(2, list.getListAdapter().getCount());
		list.findViewById(R.id.firewall_log_clear).performClick();
		confirm();
		assertEquals(0, list.getListAdapter().getCount());
	}

	@Test
	public void blackAndWhiteListsAddEditDeleteAndRefuse() {
		UserBlackAddByNumbersActivity add = Robolectric.buildActivity(UserBlackAddByNumbersActivity.class).setup().get();
		// Saving with an empty field is refused with the must-not-be-null toast, and the screen
		// stays open.
		add.findViewById(R.id.menu_bar_item_left_numbers).performClick();
		assertEquals(context.getString(R.string.firewall_tips_must_not_be_null,
				context.getString(R.string.firewall_phone_number_text)), ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.firewall_user_rule_add_numbers_mode_text)).setText("03-12");
		add.findViewById(R.id.menu_bar_item_left_numbers).performClick();
		assertTrue(add.isFinishing());

		add = Robolectric.buildActivity(UserBlackAddByNumbersActivity.class).setup().get();
		((EditText) add.findViewById(R.id.firewall_user_rule_add_numbers_mode_text)).setText("0312");
		add.findViewById(R.id.menu_bar_item_left_numbers).performClick();
		assertEquals(context.getString(R.string.firewall_tips_number_is_exists_black, "0312"),
				ShadowToast.getTextOfLatestToast());

		UserBlackAddByAreasActivity areas = Robolectric.buildActivity(UserBlackAddByAreasActivity.class).setup().get();
		// The first entry of the area list dialog is picked and saved, giving a second black-list
		// rule.
		areas.findViewById(R.id.firewall_user_rule_add_areas_apply_mode_areas).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		areas.findViewById(R.id.menu_bar_item_left_areas).performClick();
		assertTrue(areas.isFinishing());

		Intent black = new Intent(context, UserWhiteBlackListActivity.class).putExtra(UserWhiteBlackListActivity.MODE, 2);
		UserWhiteBlackListActivity list = Robolectric.buildActivity(UserWhiteBlackListActivity.class, black).setup().get();
		// The adapter and the list manager agree on two black-list rules: the number rule and the
		// area rule.
		assertEquals(2, list.getListAdapter().getCount());
		assertEquals(2, FirewallListManager.getListCount(2));
		Cursor row = (Cursor) list.getListAdapter().getItem(1);
		// The rule is rebuilt from the adapter's cursor row and passed as the edit screen's extra,
		// so saving updates that rule.
		FirewallMatchResult rule = FirewallMatchResult.fromCursor(row);
		assertEquals(5, rule.ruleType);
		Intent edit = new Intent(context, UserBlackAddByNumbersActivity.class)
				.putExtra(UserBlackAddByNumbersActivity.RULE_EXTRA_KEY, rule);
		add = Robolectric.buildActivity(UserBlackAddByNumbersActivity.class, edit).setup().get();
		((EditText) add.findViewById(R.id.firewall_user_rule_add_numbers_mode_text)).setText("0456");
		add.findViewById(R.id.menu_bar_item_left_numbers).performClick();
		assertTrue(add.isFinishing());
		// After the edit, a number starting with 0456 gets action 2 from the call matcher.
		FirewallMatchResult match = FirewallListManager.matchCall("0456789012");
		assertEquals(2, match.action);

		// The delete button is taken from a view built by the adapter for row 0; after confirming,
		// one black-list rule remains.
		list.getListAdapter().getView(0, null, list.getListView()).findViewById(R.id.list_item_user_rule_delete).performClick();
		confirm();
		assertEquals(1, FirewallListManager.getListCount(2));

		Intent white = new Intent(context, UserWhiteBlackListActivity.class).putExtra(UserWhiteBlackListActivity.MODE, 1);
		list = Robolectric.buildActivity(UserWhiteBlackListActivity.class, white).setup().get();
		// The same number is entered twice through the add dialog; the second add is refused with
		// the exists toast, so the white list keeps a single row.
		for (int i = 0; i < 2; i++) {
			list.findViewById(R.id.menu_bar_item_left).performClick();
			((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("0456789012");
			confirm();
		}
		assertEquals(1, list.getListAdapter().getCount());
		assertEquals(context.getString(R.string.firewall_tips_number_is_exists_black, "0456789012"),
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void settingsStoreEachChoice() {
		FireWallSettingS2Activity modes = Robolectric.buildActivity(FireWallSettingS2Activity.class).setup().get();
		Preference white = modes.findPreference(context.getString(R.string.firewall_settingsk_whitelist_mode_key));
		// Each preference listener is called directly, as a click would; choosing white-list mode
		// unchecks the black-list mode box.
		white.getOnPreferenceChangeListener().onPreferenceChange(white, true);
		assertEquals(SmsBlockMode.White, FirewallSettings.getSmsBlockMode());
		assertFalse(((CheckBoxPreference) modes.findPreference(
				context.getString(R.string.firewall_settingsk_blacklist_mode_key))).isChecked());

		FirewallSettingsBlockActivity block = Robolectric.buildActivity(FirewallSettingsBlockActivity.class).setup().get();
		ListPreference reject = (ListPreference) block.findPreference(
				context.getString(R.string.firewall_settingsk_call_blocking_mode_key));
		// The turned-off choice maps to the PowerOff call rejection mode.
		reject.getOnPreferenceChangeListener().onPreferenceChange(reject, context.getString(R.string.firewall_settingsk_turned_off));
		assertEquals(CallRejectMode.PowerOff, FirewallSettings.getCallRejectMode());

		org.robolectric.android.controller.ActivityController<FirewallSettingsKeysActivity> keysScreen =
				Robolectric.buildActivity(FirewallSettingsKeysActivity.class).setup();
		FirewallSettingsKeysActivity keys = keysScreen.get();
		EditText input = (EditText) keys.findViewById(R.id.firewall_keyword_input);
		// "a,b" is refused as an illegal keyword, which fits the keywords being stored as one
		// comma-joined string.
		input.setText("a,b");
		keys.findViewById(R.id.firewall_keyword_add).performClick();
		assertEquals(context.getString(R.string.firewall_settingsk_user_input_illegal_character), ShadowToast.getTextOfLatestToast());
		// After "loan" and "prize" are added, row 0 ("loan") is deleted; the stored keyword is
		// checked after pause() and is "prize".
		for (String word : new String[] {"loan", "prize"}) {
			input.setText(word);
			keys.findViewById(R.id.firewall_keyword_add).performClick();
		}
		keys.getListAdapter().getView(0, null, null).findViewById(R.id.delete_item).performClick();
		keysScreen.pause();
		assertEquals("prize", FirewallSettings.getUserKeyword());

		FirewallSettingsNightActivity night = Robolectric.buildActivity(FirewallSettingsNightActivity.class).setup().get();
		Preference denyAll = night.findPreference(context.getString(R.string.firewall_night_settingsk_denyall_mode_key));
		denyAll.getOnPreferenceChangeListener().onPreferenceChange(denyAll, true);
		assertEquals(NightSmsBlockMode.DenyAll, FirewallSettings.getNightSmsBlockMode());

		// The pickers are set in hours and the times are stored as minutes since midnight: 23
		// gives 1380 and 6 gives 360.
		FirewallSettingTimeLanjie time = Robolectric.buildActivity(FirewallSettingTimeLanjie.class).setup().get();
		((TimePicker) time.findViewById(R.id.firewall_night_start_time)).setCurrentHour(23);
		((TimePicker) time.findViewById(R.id.firewall_night_end_time)).setCurrentHour(6);
		time.findViewById(R.id.firewall_time_ok).performClick();
		assertEquals(23 * 60, FirewallSettings.getNightBlockStartTime());
		assertEquals(6 * 60, FirewallSettings.getNightBlockEndTime());

		FirewallSettingsActivity settings = Robolectric.buildActivity(FirewallSettingsActivity.class).setup().get();
		ListPreference save = (ListPreference) settings.findPreference(
				context.getString(R.string.firewall_settingsk_record_save_time_key));
		// Both list preferences store the chosen value string as it is.
		save.getOnPreferenceChangeListener().onPreferenceChange(save, "0");
		assertEquals("0", FirewallSettings.getRecordSaveTime());
		ListPreference hint = (ListPreference) settings.findPreference(
				context.getString(R.string.firewall_settingsk_open_hangup_hint_key_2));
		hint.getOnPreferenceChangeListener().onPreferenceChange(hint, "1");
		assertEquals("1", FirewallSettings.getOpenHangupHint());

		DeskSmsSettingsActivity desk = Robolectric.buildActivity(DeskSmsSettingsActivity.class).setup().get();
		ListPreference style = (ListPreference) desk.findPreference(context.getString(R.string.desk_sms_style_key));
		// The desk SMS style is read back from the default shared preferences under its key.
		style.getOnPreferenceChangeListener().onPreferenceChange(style, "2");
		assertEquals("2", android.preference.PreferenceManager.getDefaultSharedPreferences(context)
				.getString(context.getString(R.string.desk_sms_style_key), null));
	}

	@Test
	public void reportsOfPickedSmsAndTypedNumberAreStored() {
		SmsStore.register();
		ContentValues stored = new ContentValues();
		stored.put("address", "0311112222");
		stored.put("body", "win a prize");
		context.getContentResolver().insert(android.provider.Telephony.Sms.Inbox.CONTENT_URI, stored);
		// The pick list shows SMS and is in report mode, so checking row 0 and pressing OK stores
		// a report with that message's sender and body.
		Intent pick = new Intent(context, PickListActivity.class).setType("vnd.android.cursor.dir/sms")
				.putExtra("PickListActivity1_action_type", "PickListActivity1_report_action");
		PickListActivity list = Robolectric.buildActivity(PickListActivity.class, pick).setup().get();
		list.getListView().setItemChecked(0, true);
		list.findViewById(R.id.pick_list_ok).performClick();

		// A typed number and text go into the same report table as a second row.
		UserReportActivity report = Robolectric.buildActivity(UserReportActivity.class).setup().get();
		((EditText) report.findViewById(R.id.user_report_number)).setText("0322223333");
		((EditText) report.findViewById(R.id.user_report_content)).setText("calls at night");
		report.findViewById(R.id.user_report_submit).performClick();

		// anti-theft picks its emergency contact from the contacts
		stubs.phone.ContactsStore.register();
		ContentValues contact = new ContentValues();
		contact.put("display_name", "Mother");
		contact.put("data1", "0355556666");
		context.getContentResolver().insert(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contact);
		// In emergency-contact mode, the checked contact's number becomes the anti-theft emergency
		// contact.
		Intent ec = new Intent(context, PickListActivity.class).setType("vnd.android.cursor.dir/contact")
				.putExtra("PickListActivity1_action_type", "PickListActivity1_ec_action");
		list = Robolectric.buildActivity(PickListActivity.class, ec).setup().get();
		list.getListView().setItemChecked(0, true);
		list.findViewById(R.id.pick_list_ok).performClick();
		assertEquals("0355556666", com.ixvatra.security.protection.ui.PreventTheftPrefs.getEmergencyContact(context));

		// Rows are read back in _id order: first the picked SMS, then the typed report's content.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("firewall_report.db").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery("SELECT number, body FROM report ORDER BY _id", null);
		assertTrue(c.moveToNext());
		assertEquals("0311112222", c.getString(0));
		assertEquals("win a prize", c.getString(1));
		assertTrue(c.moveToNext());
		assertEquals("calls at night", c.getString(1));
		c.close();
		db.close();
	}
}
