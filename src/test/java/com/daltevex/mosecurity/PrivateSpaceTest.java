/*
 * Drives the app's private space end to end under Robolectric. Most tests open the main screen,
 * follow its contacts entry into the space's home screen, pass the password gate and then try one
 * job. The jobs are adding, editing and deleting contacts; importing from phone contacts; keeping
 * a space contact's SMS and calls out of the system stores; and reporting a number from the call
 * log. Dialogs are driven through the latest AlertDialog shown, and work posted by clicks runs
 * when the main looper is idled. Stub providers answer content queries, and resetStatics clears
 * state shared across the process before each test.
 */
package com.daltevex.mosecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.widget.ListView;
import android.widget.TextView;

import com.drarivik.kinghelper.firewall.FirewallEngineTest;
import com.daltevex.mosecurity.activity.friend.FriendActivity;
import com.daltevex.mosecurity.activity.friend.FriendCallLogActivity;
import com.daltevex.mosecurity.activity.friend.PeopleSmsLogActivity;
import com.daltevex.mosecurity.location.PasswordManager;
import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.daltevex.mosecurity.model.ContactType;
import com.daltevex.mosecurity.model.FileItem;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.importx.BaseImportActivity;
import com.ixvatra.security.importx.ImportfCalllogActivity;
import com.ixvatra.security.importx.ImportfContactActivity;
import com.ixvatra.security.main.MainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.phone.CallLogStore;
import stubs.phone.ContactsStore;
import stubs.phone.SmsStore;

/** The jobs of the private space, each started from the space's home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ManagedDialogsShadow.class)
public class PrivateSpaceTest {

    public static final String ANN = "13800000001";
    static final String BOB = "13800000002";
    final Application app = RuntimeEnvironment.getApplication();

    /** The stores and the gate's pass count are process-wide; each test starts from none. */
    @Before
    public void setUp() throws Exception {
        resetStatics();
    }

    /**
     * On the three listed classes, clears each static field that is not final, not primitive and
     * not declared as Object, closing any open SQLiteOpenHelper it holds first. It then zeroes the
     * pass count and empties BlockDataProvider's notifiers list, so nothing cached by one test is
     * seen by the next.
     */
    public static void resetStatics() throws Exception {
        for (Class<?> c : new Class<?>[] { com.ixvatra.security.store.StoreProvider.class,
                com.daltevex.mosecurity.activity.BaseContactActivity.class, BaseImportActivity.class }) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Primitive fields cannot hold null, so set(null, null) would throw for them, and
                // fields typed exactly Object are left alone.
                if (Modifier.isStatic(m) && !Modifier.isFinal(m) && !f.getType().isPrimitive()
                        && !f.getType().equals(Object.class)) {
                    f.setAccessible(true);
                    // The helper is closed before its reference is dropped, so its database does
                    // not stay open into the next test.
                    if (f.get(null) instanceof android.database.sqlite.SQLiteOpenHelper)
                        ((android.database.sqlite.SQLiteOpenHelper) f.get(null)).close();
                    f.set(null, null);
                }
            }
        }
        resetPassCount();
        // The list is emptied in place, so listeners registered by screens of earlier tests are
        // not called in this one.
        Field notifiers = BlockDataProvider.class.getDeclaredField("notifiers");
        notifiers.setAccessible(true);
        ((java.util.List<?>) notifiers.get(null)).clear();
    }

    public static void idle() {
        // Runs every task already queued on the main looper, so work posted by clicks and
        // broadcasts is done before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog latest() {
        // Each dialog step acts on the most recently shown AlertDialog, so a helper must run after
        // the dialog it targets has appeared.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void type(AlertDialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    static void click(AlertDialog dialog, int button) {
        // Idling after the click lets work the button posts, such as the next dialog, finish
        // before the caller goes on.
        dialog.getButton(button).performClick();
        idle();
    }

    /** Opens the space from the main screen's entry. */
    static FriendActivity openFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_entry_contacts).performClick();
        // The main screen's click only records an intent; the space screen is built from that
        // intent, as real navigation would start it.
        return Robolectric.buildActivity(FriendActivity.class, started(main)).setup().get();
    }

    /** Enters the space through its password dialog (the password "1234" is set beforehand). */
    FriendActivity enter() {
        // A stored password makes the gate ask for it instead of offering to create one, as the
        // first test's first entry does.
        PasswordManager.getInstance(app).setPassword(false, "1234");
        FriendActivity activity = openFromMain();
        type(latest(), R.id.password_value, "1234");
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        // A wrong password finishes the screen, so a screen still running has passed the gate.
        assertFalse(activity.isFinishing());
        return activity;
    }

    /** Adds a contact through the home screen's add button, option "type in". */
    static void addByHand(FriendActivity activity, String name, String number) {
        activity.findViewById(R.id.friend_add).performClick();
        // Index 3 is that option in the add menu, and idling lets its input dialog appear before
        // its fields are filled.
        shadowOf(latest()).clickOnItem(3);
        idle();
        type(latest(), R.id.addContactNameValue, name);
        type(latest(), R.id.addContactPhoneNumberValue, number);
        click(latest(), DialogInterface.BUTTON_POSITIVE);
    }

    static Intent started(android.app.Activity activity) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call yields
        // the next one started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Counts every row at uri through the app's resolver, which the registered stub stores answer.
     */
    int rows(Uri uri) {
        Cursor c = app.getContentResolver().query(uri, null, null, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    static void waitForList(ListView list) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart (about five seconds). Sleeping lets other threads
        // progress, and idling applies what they post to the main looper. The assertion fails if
        // no adapter was set by then.
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotNull(list.getAdapter());
    }

    @Test
    public void firstEntrySetsPasswordLaterEntriesAskForIt() throws Exception {
        // With no password set, the first dialog's positive button leads to the dialog with new
        // and confirm fields.
        FriendActivity first = openFromMain();
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        type(latest(), R.id.new_password_value, "1234");
        type(latest(), R.id.confirm_password_value, "1234");
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(PasswordManager.getInstance(app).hasPassword(false));
        assertFalse(first.isFinishing());

        // Zeroing the count makes the next screen ask for the password even though the first
        // screen is still open.
        resetPassCount();
        FriendActivity wrong = openFromMain();
        type(latest(), R.id.password_value, "9999");
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        // 9999 does not match 1234, so the gate finishes that screen.
        assertTrue(wrong.isFinishing());

        // This screen is built directly, without going through the main screen, and entering the
        // right password keeps it open.
        FriendActivity right = Robolectric.buildActivity(FriendActivity.class).setup().get();
        type(latest(), R.id.password_value, "1234");
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(right.isFinishing());
    }

    /** As if every screen that passed the gate were closed. */
    private static void resetPassCount() throws Exception {
        // The field is a static short on BaseContactActivity, so setShort on a null instance
        // writes it.
        Field pass = com.daltevex.mosecurity.activity.BaseContactActivity.class.getDeclaredField("passCount");
        pass.setAccessible(true);
        pass.setShort(null, (short) 0);
    }

    @Test
    public void friendIsAddedEditedAndDeleted() {
        FriendActivity activity = enter();
        addByHand(activity, "Ann", ANN);
        // An empty number is refused with a toast and nothing is added, so the list keeps one row.
        addByHand(activity, "Nobody", "");
        assertEquals(app.getString(R.string.contact_number_empty_text), ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.listView.getAdapter().getCount());
        assertEquals("Ann", ((FileItem) activity.listView.getAdapter().getItem(0)).getTitle());

        // Tapping the row opens its option list; item 5 opens the edit dialog, which uses the add
        // dialog's name field.
        activity.listView.performItemClick(null, 0, 0);
        shadowOf(latest()).clickOnItem(5);
        type(latest(), R.id.addContactNameValue, "Anna");
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Anna", ((FileItem) activity.listView.getAdapter().getItem(0)).getTitle());

        // Item 6 asks to delete, item 1 of the next list confirms, and idling lets the list
        // refresh to empty.
        activity.listView.performItemClick(null, 0, 0);
        shadowOf(latest()).clickOnItem(6);
        shadowOf(latest()).clickOnItem(1);
        idle();
        assertEquals(0, activity.listView.getAdapter().getCount());
    }

    @Test
    public void importFromContactsMarksPrivateRowsAndAddsTickedOnes() throws Exception {
        // Registers the stub contacts, call log and SMS providers that the importer and the space
        // read and write.
        ContactsStore.register();
        CallLogStore.register();
        SmsStore.register();
        // Ann and Bob are phone contacts, and only Bob is also added to the space below.
        for (String[] c : new String[][] { { "Ann", ANN }, { "Bob", BOB } }) {
            ContentValues v = new ContentValues();
            v.put("display_name", c[0]);
            v.put("data1", c[1]);
            app.getContentResolver().insert(Uri.parse("content://com.android.contacts/data/phones"), v);
        }
        FriendActivity home = enter();
        addByHand(home, "Bob", BOB);
        home.findViewById(R.id.friend_add).performClick();
        // Item 0 of the add menu starts the contacts importer, which the test builds from the
        // intent it started.
        shadowOf(latest()).clickOnItem(0);
        ImportfContactActivity importer = Robolectric.buildActivity(ImportfContactActivity.class,
                started(home)).setup().get();
        ListView list = (ListView) importer.findViewById(R.id.SimpleListView);
        waitForList(list);
        // Row 0 is Ann, not yet in the space and so UNDEFIND; row 1 is Bob, already marked FRIEND.
        assertEquals(ContactType.UNDEFIND, ((FileItem) list.getAdapter().getItem(0)).getType());
        assertEquals(ContactType.FRIEND, ((FileItem) list.getAdapter().getItem(1)).getType());

        // Picking Ann opens the add dialog filled in with her number; confirming it marks her row
        // FRIEND and grows the home list to two.
        list.performItemClick(null, 0, 0);
        idle();
        assertEquals(ANN, ((TextView) latest().findViewById(R.id.addContactPhoneNumberValue)).getText().toString());
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(ContactType.FRIEND, ((FileItem) list.getAdapter().getItem(0)).getType());
        assertEquals(2, home.listView.getAdapter().getCount());
    }

    @Test
    public void friendSmsIsKeptInTheSpaceAndAReplyIsSent() {
        SmsStore.register();
        FriendActivity home = enter();
        addByHand(home, "Ann", ANN);
        // An SMS_RECEIVED broadcast in 3GPP format carries one PDU, built by the firewall tests,
        // from Ann with the text hello.
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("format", "3gpp");
        app.sendOrderedBroadcast(sms.putExtra("pdus", new Object[] { FirewallEngineTest.deliverPdu(ANN, "hello") }), null);
        idle();
        // The system SMS store stays empty while the chat below shows the message, so it was kept
        // in the space.
        assertEquals(0, rows(Uri.parse("content://sms")));

        home.listView.performItemClick(null, 0, 0);
        // Item 2 of the contact's options starts the chat screen for that contact.
        shadowOf(latest()).clickOnItem(2);
        PeopleSmsLogActivity chat = Robolectric.buildActivity(PeopleSmsLogActivity.class, started(home))
                .setup().get();
        ListView list = (ListView) chat.findViewById(R.id.SimpleListView);
        assertEquals(1, list.getAdapter().getCount());
        ((TextView) chat.findViewById(R.id.sms_body_value)).setText("hi back");
        // Sending adds the reply to the chat list and hands it to SmsManager with Ann's number as
        // the destination.
        chat.findViewById(R.id.sms_send).performClick();
        idle();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(ANN, shadowOf(android.telephony.SmsManager.getDefault())
                .getLastSentTextMessageParams().getDestinationAddress());
    }

    @Test
    public void friendCallIsKeptAndMovedBackOrDeleted() throws Exception {
        CallLogStore.register();
        SmsStore.register();
        // Two incoming calls (type 1) from Ann, 30 seconds each, at dates 1000 and 2000.
        for (long date : new long[] { 1000L, 2000L }) {
            ContentValues v = new ContentValues();
            v.put(CallLog.Calls.NUMBER, ANN);
            v.put(CallLog.Calls.DATE, date);
            v.put(CallLog.Calls.TYPE, 1);
            v.put(CallLog.Calls.DURATION, 30);
            app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, v);
        }
        FriendActivity home = enter();
        addByHand(home, "Ann", ANN);
        // Idling the main looper for three seconds of its clock runs tasks posted with delays up
        // to that long; after that the system call log is empty.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, ANN));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(0, rows(CallLog.Calls.CONTENT_URI));

        home.findViewById(R.id.friend_calllog).performClick();
        FriendCallLogActivity calls = Robolectric.buildActivity(FriendCallLogActivity.class, started(home))
                .setup().get();
        ListView list = (ListView) calls.findViewById(R.id.SimpleListView);
        // Both calls now appear in the space's own call log.
        assertEquals(2, list.getAdapter().getCount());

        // The restore menu item is selected directly, then row 0 is picked and the operation
        // button is pressed.
        calls.onOptionsItemSelected(new RoboMenuItem(R.string.private_list_mulit_chose_op_restore));
        list.performItemClick(null, 0, 0);
        calls.findViewById(R.id.private_list_mulit_chose_op).performClick();
        // Like waitForList, this polls for about five seconds, here until one row remains.
        for (int i = 0; i < 500 && list.getAdapter().getCount() != 1; i++) {
            Thread.sleep(10);
            idle();
        }
        // One call is back in the system log, and one stays in the space.
        assertEquals(1, rows(CallLog.Calls.CONTENT_URI));
        assertEquals(1, list.getAdapter().getCount());

        // A long press gives the row's options; item 3 and then the positive button delete it, and
        // the restored call stays in the system log.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        shadowOf(latest()).clickOnItem(3);
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(1, rows(CallLog.Calls.CONTENT_URI));
    }

    @Test
    public void numberFromCallLogImportListIsReported() throws Exception {
        CallLogStore.register();
        ContactsStore.register();
        ContentValues v = new ContentValues();
        // One missed call (type 3) with no duration, from a number not otherwise used in these
        // tests.
        v.put(CallLog.Calls.NUMBER, "13900000009");
        v.put(CallLog.Calls.DATE, 1000L);
        v.put(CallLog.Calls.TYPE, 3);
        v.put(CallLog.Calls.DURATION, 0);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, v);
        // list_type NUMREPORT makes the call log importer report the picked number instead of
        // adding it to the space.
        Intent intent = new Intent(app, ImportfCalllogActivity.class).putExtra("list_type", ContactType.NUMREPORT);
        ImportfCalllogActivity importer = Robolectric.buildActivity(ImportfCalllogActivity.class, intent)
                .setup().get();
        ListView list = (ListView) importer.findViewById(R.id.SimpleListView);
        waitForList(list);
        list.performItemClick(null, 0, 0);
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        // The success toast is the only sign checked that the report was made.
        assertEquals(app.getString(R.string.cmgr_report_toast_sucess_note), ShadowToast.getTextOfLatestToast());
    }
}
