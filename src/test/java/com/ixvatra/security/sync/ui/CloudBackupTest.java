/*
 * Exercises the cloud backup and restore screens against a local CloudDriveServer that each test
 * starts before and stops after. Setup seeds one contact with name, phone and organization rows,
 * one inbox SMS, two numbers on firewall list 2, and a private-space friend who has already
 * received one message. backUp() drives the backup screen through its login request and is reused
 * by the restore and empty-inbox tests. The later tests wipe that data, restore it, and check the
 * restored rows, the firewall list, the private-space SMS and the newest-first history entries.
 */
package com.ixvatra.security.sync.ui;

import static com.ixvatra.security.sync.ui.CloudAccountTest.prefs;
import static com.ixvatra.security.sync.ui.CloudAccountTest.string;
import static com.ixvatra.security.sync.ui.CloudAccountTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.c.filesync.standin.CloudDriveServer;
import com.daltevex.mosecurity.PrivateSpaceRulesTest;
import com.daltevex.mosecurity.PrivateSpaceTest;
import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.daltevex.mosecurity.model.ContactType;
import com.drarivik.kinghelper.firewall.FirewallEngineTest;
import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.drarivik.kinghelper.firewall.core.BlockCounter;
import com.c.filesync.standin.ShadowXml;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.sync.SyncConfig;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import stubs.phone.ContactsStore;
import stubs.phone.SmsStore;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowXml.class)
public class CloudBackupTest {
	/**
	 * Started in setUp and stopped in stopServer, so each test gets its own server with only the
	 * one account added there.
	 */
	private CloudDriveServer server;
	private ContentResolver resolver;

	@Before
	public void setUp() throws Exception {
		server = new CloudDriveServer();
		// Port 0 lets the socket bind any free port, so the address is read back through
		// hostAndPort() instead of being fixed.
		server.start(0);
		server.addAccount("13800000000", "secret1");
		// The backup and restore code finds the server through this preference, so it must be
		// written before any screen opens.
		prefs().edit().putString("cloud_host", server.hostAndPort()).commit();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A mounted card with registered StatFs figures means the screens' storage checks find
		// room instead of stopping early.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
		ContactsStore.register();
		SmsStore.register();
		resolver = RuntimeEnvironment.getApplication().getContentResolver();
		// The new raw contact's id is taken from the returned row URI and becomes the parent of
		// the three data rows below.
		long raw = ContentUris.parseId(resolver.insert(RawContacts.CONTENT_URI, new ContentValues()));
		data(raw, StructuredName.CONTENT_ITEM_TYPE, "Alice", null);
		data(raw, Phone.CONTENT_ITEM_TYPE, "0901234567", "2");
		// The organization row carries a type but no job title; the restore test checks that such
		// a row still comes back.
		data(raw, Organization.CONTENT_ITEM_TYPE, "Acme", "1");
		ContentValues sms = new ContentValues();
		sms.put("address", "0907654321");
		sms.put("body", "see you at noon");
		sms.put("date", 1765000000000L);
		resolver.insert(Uri.parse("content://sms/inbox"), sms);
		// History, private-space statics and the firewall lists are process-wide, so they are
		// cleared here to keep counts from leaking between tests.
		SyncConfig.clearHistory();
		PrivateSpaceTest.resetStatics();
		FirewallListManager.init(RuntimeEnvironment.getApplication());
		FirewallListManager.addToList(2, "09011112222", null, 1);
		FirewallListManager.addToList(2, "09033334444", null, 1);
		BlockDataProvider.getContactIndex(RuntimeEnvironment.getApplication(), false)
				.insert(PrivateSpaceRulesTest.friend("Ann", PrivateSpaceTest.ANN));
		// After this call friendSms() is 1, which the restore test needs to see drop to 0 and then
		// return.
		receiveSms(PrivateSpaceTest.ANN);
	}

	private static void receiveSms(String from) {
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("format", "3gpp");
		// The PDU travels in the "pdus" extra as an ordered broadcast, the same shape a real
		// incoming SMS has.
		RuntimeEnvironment.getApplication().sendOrderedBroadcast(sms.putExtra("pdus",
				new Object[] { FirewallEngineTest.deliverPdu(from, "hello") }), null);
		// Waits for the receivers and their queued work, so callers can count the stored message
		// right after this returns.
		PrivateSpaceTest.idle();
	}

	/**
	 * Counts the friend's messages held by the private-space store, which is a different place
	 * from the phone's SMS provider.
	 */
	private static int friendSms() {
		return BlockDataProvider.getInstance(RuntimeEnvironment.getApplication(), false)
				.querySms(PrivateSpaceTest.ANN, ContactType.FRIEND).length;
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Writes one Data row; type goes into DATA2 and may be null, as it is for the structured name.
	 */
	private void data(long raw, String mime, String value, String type) {
		ContentValues v = new ContentValues();
		v.put(Data.RAW_CONTACT_ID, raw);
		v.put(Data.MIMETYPE, mime);
		v.put(Data.DATA1, value);
		v.put(Data.DATA2, type);
		resolver.insert(Data.CONTENT_URI, v);
	}

	/** Backs up everything from the backup screen, logging in first as the screen asks. */
	static SyncBackupActivity backUp() throws Exception {
		final SyncBackupActivity act = CloudAccountTest.open(SyncBackupActivity.class, 1);
		act.backupButton.performClick();
		// The first click does not back up; with no login it starts LoginAct for a result, and
		// that request is kept so it can be answered below.
		Intent login = shadowOf(act).getNextStartedActivityForResult().intent;
		assertEquals(LoginAct.class.getName(), login.getComponent().getClassName());
		final LoginAct loginAct = CloudAccountTest.login("13800000000", "secret1");
		waitFor(() -> loginAct.isFinishing());
		// The answer is sent only after the login screen is finishing, so the backup resumes with
		// the account already signed in.
		shadowOf(act).receiveResult(login, 9, null);
		// Both conditions are needed: backupState 0 alone could also hold before the upload has
		// begun.
		waitFor(() -> act.backupState == 0 && string(R.string.sync_backup_sucess)
				.equals(((TextView) act.findViewById(R.id.progress_txt)).getText().toString()));
		return act;
	}

	@Test
	public void backupUploadsTickedItemsAndRecordsHistory() throws Exception {
		backUp();
		// Each of the three ticked items must have stored a file id starting with "f".
		for (String key : new String[] { "contactfile_id", "smsfile_id", "mosfile_id" })
			assertTrue(key, prefs().getString(key, "").startsWith("f"));
		List<String> history = SyncConfig.loadHistory();
		assertEquals(1, history.size());
		assertTrue(history.get(0), history.get(0).endsWith("Contacts, SMS, Settings"));
	}

	@Test
	public void restoreBringsBackClearedContactsSmsAndRules() throws Exception {
		backUp();
		// Deleting every Data row and every SMS leaves nothing for the restore to merge with, so
		// the counts below come only from the backup.
		resolver.delete(Data.CONTENT_URI, null, null);
		resolver.delete(Uri.parse("content://sms"), null, null);
		FirewallListManager.clearList(2);
		BlockDataProvider.getInstance(RuntimeEnvironment.getApplication(), false)
				.removeContact(PrivateSpaceRulesTest.friend("Ann", PrivateSpaceTest.ANN), false);
		assertEquals(0, friendSms());

		final SyncRestoreActivity act = CloudAccountTest.open(SyncRestoreActivity.class, 2);
		act.restoreButton.performClick();
		// One contact and two SMS: the single inbox message plus the friend's private-space
		// message.
		final String done = act.getString(R.string.sync_contacts_restore_sucess, 1, 2);
		waitFor(() -> done.equals(act.progressText.getText().toString()));
		// Querying Phone.CONTENT_URI returns display_name next to the number, so this shows the
		// name and the phone both came back on the same contact.
		Cursor c = resolver.query(Phone.CONTENT_URI, new String[] { "display_name", "data1" }, null, null, null);
		assertTrue(c.moveToFirst());
		assertEquals("Alice 0901234567", c.getString(0) + " " + c.getString(1));
		c.close();
		c = resolver.query(Data.CONTENT_URI, new String[] { "data1" }, "mimetype=?",
				new String[] { Organization.CONTENT_ITEM_TYPE }, null);
		assertTrue("an organization without a job title is restored", c.moveToFirst());
		assertEquals("Acme", c.getString(0));
		c.close();
		c = resolver.query(Uri.parse("content://sms/inbox"), new String[] { "body" }, null, null, null);
		assertEquals(1, c.getCount());
		c.close();
		assertEquals(1, friendSms());
		assertEquals(2, FirewallListManager.getListCount(2));
		// A message from a number on the restored list 2 raises the block counter to 1, proving
		// the restored rules are applied and not only stored.
		receiveSms("09033334444");
		assertEquals(1, BlockCounter.getSmsCount());
		List<String> history = SyncConfig.loadHistory();
		assertEquals(2, history.size());
		// Index 0 holds the restore entry, so history is read newest first, after the earlier
		// backup entry.
		assertTrue(history.get(0), history.get(0).endsWith("Restored 1 contacts, 2 SMS"));
	}

	@Test
	public void restoreWithoutNetworkOffersWirelessSettings() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		// With neither mobile nor Wi-Fi info, the restore button finds no connection and offers a
		// dialog whose confirm opens the wireless settings.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		SyncRestoreActivity act = Robolectric.buildActivity(SyncRestoreActivity.class).setup().get();
		act.restoreButton.performClick();
		CloudAccountTest.confirm();
		assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(act).getNextStartedActivity().getAction());
	}

	@Test
	public void backupWithEmptyInboxGoesOnWithoutSms() throws Exception {
		resolver.delete(Uri.parse("content://sms"), null, null);
		SyncBackupActivity act = backUp();
		// An empty inbox leaves the SMS item (index 1) unticked, and the backup goes on with
		// contacts and settings only.
		assertEquals(false, act.checkStates[1]);
		assertEquals("", prefs().getString("smsfile_id", ""));
		assertTrue(SyncConfig.loadHistory().get(0).endsWith("Contacts, Settings"));
	}

	@Test
	public void backupRefusesNothingTicked() {
		SyncBackupActivity act = Robolectric.buildActivity(SyncBackupActivity.class).setup().get();
		ListView list = (ListView) act.findViewById(R.id.backup_and_restore_list);
		for (int i = 0; i < 3; i++) {
			// Each click flips the row's tick, and the check box must match checkStates at every
			// step; all three ending false shows they all began ticked.
			shadowOf(list).performItemClick(i);
			assertEquals(((CheckBox) list.getChildAt(i).findViewById(R.id.check)).isChecked(), act.checkStates[i]);
		}
		assertEquals("[false, false, false]", java.util.Arrays.toString(act.checkStates));
		act.backupButton.performClick();
		assertEquals(string(R.string.sync_backup_noselect_tip), ShadowToast.getTextOfLatestToast());
		// With nothing ticked, the backup shows a toast and starts no activity, not even the login
		// screen.
		assertEquals(null, shadowOf(act).getNextStartedActivity());
	}
}
