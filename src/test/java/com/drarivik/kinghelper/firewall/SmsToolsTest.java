/*
 * Tests the SMS tools against the registered SMS and contacts providers: the scanner, the
 * service-SMS manager, backup and restore, and the cloud check. Most tests open their tool from
 * the firewall home screen, let its background work finish, and then check counts, groups,
 * provider rows or database rows. waitFor is the synchronisation point: it polls a condition while
 * idling the main looper. sms adds rows to the SMS provider and returns their ids. setUp registers
 * both providers and initialises the list manager before each test. The cloud check test also runs
 * a local HTTP server and points the service at it through a preference.
 */
package com.drarivik.kinghelper.firewall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.daltevex.mosecurity.model.ContactType;
import com.daltevex.mosecurity.model.FileItem;
import com.drarivik.kinghelper.common.SmsScanResultrListActivity;
import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.drarivik.kinghelper.firewall.constants.FirewallLogDb;
import com.drarivik.kinghelper.firewall.standin.SmsCloudCheckServer;
import com.drarivik.kinghelper.util.NetworkUtils;
import com.net.http.client.util.HttpHelper;
import com.ikingsoftjp.mguardprooem1.R;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.phone.ContactsStore;
import stubs.phone.SmsStore;

/** The SMS tools over the stand-in SMS store: scanner, service-SMS manager, backup, cloud check. */
@RunWith(RobolectricTestRunner.class)
public class SmsToolsTest {

	private Context context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		SmsStore.register();
		ContactsStore.register();
		FirewallListManager.init(context);
	}

	/**
	 * Polls every 20 ms and idles the main looper between checks. If the condition is still false
	 * after 10 s it fails with "timed out"; any exception thrown by the condition propagates to
	 * the test.
	 */
	public static void waitFor(Callable<Boolean> done) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; !done.call(); Thread.sleep(20)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public static long sms(String address, String body, int type) {
		ContentValues values = new ContentValues();
		values.put("address", address);
		values.put("body", body);
		values.put("type", type);
		// nanoTime is monotonic, so rows inserted during one run get increasing, distinct dates.
		values.put("date", System.nanoTime());
		Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms"), values);
		// The provider's insert URI ends in the new row id; tests cast it to int to look it up in
		// the scan result lists.
		return Long.parseLong(uri.getLastPathSegment());
	}

	/** The firewall home screen's item opens the SMS tool: its screen, built from that intent. */
	private static <T extends Activity> T fromHome(int item, Class<T> screen) {
		// The home screen must start exactly this class; the screen is then built from that
		// intent, so it sees any extras the home screen adds.
		FirewallActivity home = Robolectric.buildActivity(FirewallActivity.class).setup().get();
		home.findViewById(item).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void scannerSortsStoredSmsIntoItsGroups() throws Exception {
		ContentValues contact = new ContentValues();
		contact.put("display_name", "Taro");
		contact.put("data1", "09011112222");
		context.getContentResolver().insert(Uri.parse("content://com.android.contacts/data/phones"), contact);
		FirewallListManager.addToList(2, "08099998888", null, 3);
		sms("10086", "your bill", 1);
		sms("09011112222", "dinner?", 1);
		// strangers' SMS are blocked: a stranger is suspicious
		FirewallSettings.setSmsBlockModeByKey(context.getString(R.string.firewall_settingsk_Disturb_Mode_key));
		long stranger = sms("08055556666", "hello", 1);
		long black = sms("08099998888", "buy now", 1);
		long fraud = sms("0399999999", "当選しました", 1);
		// a number the user has written to is known, so its SMS count as safe before any rule
		sms("0312345678", "当選しました", 1);
		sms("0312345678", "sent by me", 2);

		// The scan runs in the background and the scan button is disabled until it finishes, so
		// its enabled state marks completion.
		final SmsScannerActivity scanner = fromHome(R.id.firewall_sms_scanner_item, SmsScannerActivity.class);
		scanner.findViewById(R.id.sms_scanner_scan_button).performClick();
		waitFor(() -> scanner.findViewById(R.id.sms_scanner_scan_button).isEnabled());
		// The six inbox messages split 2 + 1 + 1 + 2 across the malicious, suspicious, sp and
		// white counts. The sent message is in none of them. The black-listed message and the
		// fraud text are in the matched list, and the stranger's message is in the unknown list.
		assertEquals(2, scanner.maliciousCount);
		assertEquals(1, scanner.suspiciousCount);
		assertEquals(1, scanner.spCount);
		assertEquals(2, scanner.whiteCount);
		assertTrue(scanner.scanResult.unknownList.contains((int) stranger));
		assertTrue(scanner.scanResult.matchedList.contains((int) black));
		assertTrue(scanner.scanResult.matchedList.contains((int) fraud));

		// The malicious item opens the result list with both malicious ids; a result reporting one
		// deletion lowers the count from 2 to 1.
		scanner.findViewById(R.id.sms_scanner_malicious_item).performClick();
		Intent list = shadowOf(scanner).getNextStartedActivity();
		assertEquals(SmsScanResultrListActivity.TYPE_MALICIOUS, list.getStringExtra("smstype"));
		assertEquals(2, list.getIntegerArrayListExtra("mSms_ids").size());
		shadowOf(scanner).receiveResult(list, SmsScannerActivity.RESULT_OK,
				new Intent().putExtra("smstype", "Malicious").putExtra("sms_delete_count", 1));
		assertEquals(1, scanner.maliciousCount);
	}

	@Test
	public void serviceSmsGroupedByCategoryThenDeletedMovedAndReported() throws Exception {
		sms("151", "carrier news", 1);
		sms("151", "carrier bill", 1);
		sms("0120444113", "card statement", 1);
		sms("0312345678", "shop sale", 1);
		sms("09012345678", "from a friend", 1);
		ServicesSmsListActivity list = fromHome(R.id.firewall_service_sms_item, ServicesSmsListActivity.class);
		// Five messages from four senders become four groups. The first is category 1, holding 151
		// with its two messages, and the catch-all OTHER comes last, holding 0312345678.
		List<SmsGroup> groups = list.adapter.getGroups();
		// the library's service categories, then the catch-all; a personal mobile number is left out
		assertEquals(4, groups.size());
		assertEquals(1, groups.get(0).category);
		assertEquals("151", ((SmsSender) groups.get(0).contents.get(0)).address);
		assertEquals(2, ((SmsSender) groups.get(0).contents.get(0)).messages.size());
		assertEquals(SmsCategory.OTHER, groups.get(3).category);
		assertEquals("0312345678", ((SmsSender) groups.get(3).contents.get(0)).address);

		final ServiceSmsGroupActivity carrier = openGroup(list, 0);
		// Delete with no sender checked only shows a toast.
		carrier.findViewById(R.id.service_sms_group_delete_button).performClick();
		assertEquals(context.getString(R.string.firewall_service_sms_no_sender_checked), ShadowToast.getTextOfLatestToast());
		((SmsSender) carrier.groupAdapter.getItem(0)).checked = true;
		carrier.findViewById(R.id.service_sms_group_delete_button).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> carrier.groupAdapter.getCount() == 0);
		assertEquals(0, inbox("151"));

		ServiceSmsGroupActivity bank = openGroup(list, 1);
		// From the long-press menu on the card sender, item 2 opens a report, and confirming it
		// empty gives the null-report error toast.
		bank.onItemLongClick(null, null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(context.getString(R.string.firewall_service_sms_report_sp_error_null), ShadowToast.getTextOfLatestToast());
		// A filled-in report is stored with type 10, the sender's number, and the two fields as
		// body and detail.
		bank.showReportDialog();
		((EditText) bank.reportView.findViewById(R.id.edittext01)).setText("Card company");
		((EditText) bank.reportView.findViewById(R.id.edittext02)).setText("sends ads");
		press(DialogInterface.BUTTON_POSITIVE);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("firewall_report.db").getPath(), null, 0);
		assertEquals(1, DatabaseUtils.queryNumEntries(db, "report",
				"type=10 AND number='0120444113' AND body='Card company' AND detail='sends ads'"));
		db.close();

		// moving a sender to the catch-all takes it out of its library group
		((SmsSender) bank.groupAdapter.getItem(0)).checked = true;
		bank.findViewById(R.id.service_sms_group_move_button).performClick();
		// Item 3 of the move dialog is the catch-all. The card sender leaves its group and the
		// catch-all then holds two senders: 0312345678 and 0120444113.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, bank.groupAdapter.getCount());
		list.reloadGroupList();
		assertEquals(2, ((SmsGroup) list.adapter.getGroups().get(3)).contents.size());
	}

	@Test
	public void backupThenRestoreBringsDeletedSmsBackOnce() throws Exception {
		// Storage is set as mounted so backup and restore can reach the backup path.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final SmsBackupActivity screen = fromHome(R.id.firewall_sms_backup_item, SmsBackupActivity.class);
		// Restoring before any backup exists fails with the no-backup toast and the restore-failed
		// status.
		screen.restoreButton.performClick();
		waitFor(() -> screen.taskState == 0);
		assertEquals("バックアップファイルがありません", ShadowToast.getTextOfLatestToast());
		assertEquals(context.getString(R.string.firewall_sms_restore_fail), screen.statusText.getText().toString());

		sms("0311112222", "one", 1);
		long two = sms("0311112222", "two", 1);
		sms("0322223333", "sent", 2);
		FileItem friend = new FileItem();
		friend.setTitle("Ann");
		friend.setLabel("0355556666");
		friend.setType(ContactType.FRIEND);
		BlockDataProvider.getContactIndex(context, false).insert(friend);
		// The backup covers three messages in the SMS store and one kept in the private space for
		// a FRIEND contact, which makes the count of 4.
		assertTrue(BlockDataProvider.keepIncomingSms(context, "0355556666", "private", 1000L));
		screen.backupButton.performClick();
		waitFor(() -> screen.taskState == 0);
		assertEquals(context.getString(R.string.firewall_sms_backup_sucess, 4), screen.statusText.getText().toString());
		assertTrue(new File(SmsBackupActivity.backupPath).exists());

		Uri store = Uri.parse("content://sms");
		// One message is deleted from the store and the private conversation is cleared, so the
		// store holds 2 and the private space holds 0 before the restore.
		context.getContentResolver().delete(store, "_id=" + two, null);
		BlockDataProvider space = BlockDataProvider.getInstance(context, false);
		space.clearConversation("0355556666", ContactType.FRIEND);
		// Each of the two restores reports 4, yet the store stays at 3 and the private space at 1.
		// Messages already present are therefore not added again.
		for (int i = 0; i < 2; i++) {
			screen.restoreButton.performClick();
			waitFor(() -> screen.taskState == 0);
			assertEquals(context.getString(R.string.firewall_sms_restore_sucess, 4), screen.statusText.getText().toString());
			Cursor c = context.getContentResolver().query(store, null, null, null, null);
			assertEquals(3, c.getCount());
			c.close();
			assertEquals(1, space.querySms("0355556666", ContactType.FRIEND).length);
		}
	}

	@Test
	public void cloudCheckGivesUnknownLoggedSmsTheServersVerdictAndSendsUpNewOnes() throws Exception {
		final SmsCloudCheckServer server = new SmsCloudCheckServer();
		// Port 0 binds a free port, which hostAndPort() reports for the requests and the service
		// preference.
		server.start(0);
		try {
			PreferenceManager.getDefaultSharedPreferences(context).edit()
					.putString(CloudCheckService.PREF_CLOUD_CHECK_HOST, server.hostAndPort()).commit();
			// two other phones got the same text before
			String hash = NetworkUtils.hash("Win a prize".getBytes());
			HttpHelper.doGet("http://" + server.hostAndPort() + "/sms?n=0311112222&h=" + hash + "&u=a");
			HttpHelper.doGet("http://" + server.hostAndPort() + "/sms?n=0311112222&h=" + hash + "&u=b");
			// The log database is initialised here because this class's setUp does not do it.
			FirewallLogDb.init(context);
			String unknown = context.getString(R.string.firewall_rule_type_unkown);
			final long bulk = log("0311112222", "Win a prize", unknown);
			final long fresh = log("0322223333", "see you at 6", unknown);
			// This row has the same text as the bulk row but a black-list label, so it shows which
			// rows the check leaves alone.
			long black = log("0311112222", "Win a prize", "Black list");

			// the plan's consent gates the check
			FirewallSettings.setContext(context);
			FirewallSettings.setJoinSecurityCloudPlan(false);
			FirewallActivity home = Robolectric.buildActivity(FirewallActivity.class).setup().get();
			// Creating the home screen starts the cloud check service; its intent is reused for
			// both runs below.
			Intent check = shadowOf(home).getNextStartedService();
			assertEquals(CloudCheckService.class.getName(), check.getComponent().getClassName());
			// With the plan declined, the bulk row is still unknown after the service has had 300
			// ms to run.
			Robolectric.buildService(CloudCheckService.class, check).create().startCommand(0, 1);
			Thread.sleep(300);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(unknown, description(bulk));

			FirewallSettings.setJoinSecurityCloudPlan(true);
			Robolectric.buildService(CloudCheckService.class, check).create().startCommand(0, 2);
			// With consent given, the bulk row takes the server's "Bulk message" verdict and the
			// fresh body is uploaded.
			waitFor(() -> "Bulk message".equals(description(bulk)) && server.uploadedBodies().containsValue("see you at 6"));
			// The fresh text had no earlier reports, so it keeps the unknown label, and the
			// black-listed row keeps its own label.
			assertEquals(unknown, description(fresh));
			assertEquals("Black list", description(black));
		} finally {
			// The server is stopped even when an assertion fails, so its port and thread do not
			// outlive the test.
			server.stop();
		}
	}

	private static long log(String address, String body, String description) {
		ContentValues values = new ContentValues();
		values.put("address", address);
		values.put("body", body);
		values.put("firewall_log_description", description);
		// Returns the new log row's id, which description() uses to read the row back.
		return FirewallLogDb.insert(values);
	}

	private static String description(long id) {
		Cursor c = FirewallLogDb.query("_id=" + id, null, null);
		c.moveToFirst();
		String d = c.getString(c.getColumnIndex("firewall_log_description"));
		c.close();
		return d;
	}

	private ServiceSmsGroupActivity openGroup(ServicesSmsListActivity list, int position) {
		// The position is also passed as the row id, and the screen that opens is built from the
		// intent the list starts.
		list.getListView().performItemClick(null, position, position);
		Intent intent = shadowOf(list).getNextStartedActivity();
		return Robolectric.buildActivity(ServiceSmsGroupActivity.class, intent).setup().get();
	}

	public static int inbox(String address) {
		// Counts only inbox rows from the given address, so messages moved elsewhere or deleted
		// are not included.
		Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(Uri.parse("content://sms/inbox"), null, "address=?",
				new String[] {address}, null);
		int n = c.getCount();
		c.close();
		return n;
	}

	public static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling runs the work the button posted, such as closing the dialog or showing a toast.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
