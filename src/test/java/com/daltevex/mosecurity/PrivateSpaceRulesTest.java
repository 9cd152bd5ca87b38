/*
 * Robolectric tests for the private space: the contact index matches numbers either exactly or
 * after normalization, and it keeps the normal and dummy spaces apart. They also cover record
 * equality that ignores number formatting, the set-password dialog's checks on top of
 * PasswordManager, and SMS history moving into the space on import and out again on removal.
 */
package com.daltevex.mosecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;

import com.daltevex.mosecurity.activity.BaseContactActivity;
import com.daltevex.mosecurity.location.PasswordManager;
import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.daltevex.mosecurity.logic.contact.ContactIndex;
import com.daltevex.mosecurity.model.BlockEntry;
import com.daltevex.mosecurity.model.CallRecord;
import com.daltevex.mosecurity.model.ContactType;
import com.daltevex.mosecurity.model.FileItem;
import com.ikingsoftjp.mguardprooem1.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.phone.CallLogStore;
import stubs.phone.SmsStore;

/** Rules the private space rests on: number matching, password setting, moving history. */
@RunWith(RobolectricTestRunner.class)
public class PrivateSpaceRulesTest {

    final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before every test; the index and provider used below come from static getters on
        // BlockDataProvider, so each test relies on this reset for a fresh start.
        PrivateSpaceTest.resetStatics();
    }

    /**
     * The number goes in the label exactly as given, dashes included, and that label is what
     * findByNumber matches in the tests below.
     */
    public static FileItem friend(String name, String number) {
        FileItem item = new FileItem();
        item.setTitle(name);
        item.setLabel(number);
        item.setType(ContactType.FRIEND);
        return item;
    }

    @Test
    public void numbersMatchNormalizedOnlyWhenAskedAndSpacesStayApart() {
        // false picks the normal space; true picks the dummy one, whose index does not see Ann.
        ContactIndex index = BlockDataProvider.getContactIndex(app, false);
        index.insert(friend("Ann", "138-0000-0001"));
        // The dashed entry is found by its bare digits only when normalization is asked for
        // (true), and by its exact dashed text either way.
        assertEquals("Ann", index.findByNumber("13800000001", true).getTitle());
        assertNull(index.findByNumber("13800000001", false));
        assertEquals("Ann", index.findByNumber("138-0000-0001", false).getTitle());
        assertNull(index.findByNumber(null, true));
        assertNull(BlockDataProvider.getContactIndex(app, true).findByNumber("13800000001", true));
    }

    @Test
    public void recordsOfOneNumberHashAlikeAndRecordsWithoutNumberCompare() {
        // Seven records but four distinct: the dashed and plain CallRecords count as one, and the
        // two numberless CallRecords as one. Likewise the dashed and plain BlockEntries count as
        // one, and the empty BlockEntry as one: 1 + 1 + 1 + 1 = 4.
        Set<Object> records = new HashSet<Object>();
        records.add(new CallRecord("138-0000-0001"));
        records.add(new CallRecord("13800000001"));
        records.add(new CallRecord(null));
        records.add(new CallRecord(null));
        BlockEntry dashed = new BlockEntry();
        dashed.setNumber("138-0000-0001");
        BlockEntry plain = new BlockEntry();
        plain.setNumber("13800000001");
        records.add(dashed);
        records.add(plain);
        records.add(new BlockEntry());
        assertEquals(4, records.size());
    }

    /**
     * With false this targets the space that hasPassword(false) checks; it fills the old, new and
     * confirm fields and presses OK.
     */
    private AlertDialog setPassword(Activity activity, String old, String password, String confirm) {
        AlertDialog dialog = (AlertDialog) BaseContactActivity.createSetPasswordDialog(activity, false);
        dialog.show();
        PrivateSpaceTest.type(dialog, R.id.old_password_value, old);
        PrivateSpaceTest.type(dialog, R.id.new_password_value, password);
        PrivateSpaceTest.type(dialog, R.id.confirm_password_value, confirm);
        PrivateSpaceTest.click(dialog, DialogInterface.BUTTON_POSITIVE);
        return dialog;
    }

    @Test
    public void passwordNeedsTwoEqualNonEmptyEntriesAndTheOldOneToChange() {
        PasswordManager passwords = PasswordManager.getInstance(app);
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        setPassword(first, "", "", "");
        assertFalse(passwords.hasPassword(false));
        assertTrue(first.isFinishing());
        // A confirm entry that differs from the new password (1234 vs 1243) stores nothing.
        setPassword(Robolectric.buildActivity(Activity.class).setup().get(), "", "1234", "1243");
        assertFalse(passwords.hasPassword(false));

        setPassword(Robolectric.buildActivity(Activity.class).setup().get(), "", "1234", "1234");
        Activity change = Robolectric.buildActivity(Activity.class).setup().get();
        // With the wrong old password the activity stays open and 1234 still checks, so the change
        // was refused.
        setPassword(change, "0000", "5678", "5678");
        assertFalse(change.isFinishing());
        assertTrue(passwords.checkPassword(false, "1234"));
        // The same activity can be reused only because the refused attempt did not finish it.
        setPassword(change, "1234", "5678", "5678");
        assertTrue(passwords.checkPassword(false, "5678"));
        assertFalse(passwords.checkPassword(false, ""));
        // The stored value is 32 hex characters of salt from 16 random bytes, a colon, then 40 hex
        // characters of a 160-bit PBKDF2 digest. Setting the same password again draws a new salt,
        // so the string changes while the check still passes.
        String stored = app.getSharedPreferences("private_space", 0).getString("password", null);
        passwords.setPassword(false, "5678");
        assertFalse(stored.equals(app.getSharedPreferences("private_space", 0).getString("password", null)));
        assertTrue(passwords.checkPassword(false, "5678"));
        assertFalse(passwords.hasPassword(true));
    }

    /**
     * Counts every row at the URI, with no projection or filter, and closes the cursor.
     */
    private int rows(Uri uri) {
        Cursor c = app.getContentResolver().query(uri, null, null, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void historyMovesInOnImportAndBackOrAwayOnDelete() {
        SmsStore.register();
        CallLogStore.register();
        Uri sms = Uri.parse("content://sms");
        // replace strips the country prefix from the first number, so the stored addresses are
        // 138-0000-0001, 13800000002 and 13900000009; the last belongs to no contact.
        for (String number : new String[] { "+86 138-0000-0001", "13800000002", "13900000009" }) {
            ContentValues v = new ContentValues();
            v.put("address", number.replace("+86 ", ""));
            v.put("body", "hi");
            v.put("date", 1000L);
            v.put("type", 1);
            app.getContentResolver().insert(sms, v);
        }
        BlockDataProvider space = BlockDataProvider.getInstance(app, false);
        ContactIndex index = BlockDataProvider.getContactIndex(app, false);
        FileItem ann = friend("Ann", "138-0000-0001");
        FileItem bob = friend("Bob", "13800000002");
        for (FileItem f : new FileItem[] { ann, bob }) {
            index.insert(f);
            space.importHistory(f);
        }
        // Import moved Ann's and Bob's messages out of the system store, leaving only
        // 13900000009's.
        assertEquals(1, rows(sms));
        assertEquals(1, space.querySms("138-0000-0001", ContactType.FRIEND).length);

        // Afterwards the system store holds two rows, so one of these removals returned its
        // message and the other dropped it (1 left + 1 returned = 2). The space keeps neither
        // message, and the index has no friends left.
        space.removeContact(ann, true);
        space.removeContact(bob, false);
        assertEquals(2, rows(sms));
        assertEquals(0, space.querySms("138-0000-0001", ContactType.FRIEND).length);
        assertEquals(0, space.querySms("13800000002", ContactType.FRIEND).length);
        assertEquals(0, index.queryAll(ContactType.FRIEND).length);
    }
}
