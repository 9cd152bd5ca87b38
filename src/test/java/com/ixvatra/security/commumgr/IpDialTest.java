/*
 * Tests the IP-dial feature. The settings screen stores the dial type, local area and prefix,
 * including a custom prefix that must not be empty, plus numbers left out of IP dialing. The
 * outgoing-call handler prepends the prefix. Stored values are read back through IpDialPrefs'
 * static getters, each given an empty-string default. dial simulates placing a call and returns
 * the number that would actually be dialed.
 */
package com.ixvatra.security.commumgr;

import static com.ixvatra.security.commumgr.CallToolsTest.click;
import static com.ixvatra.security.commumgr.CallToolsTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.daltevex.mosecurity.activity.IpDialDialogActivity;
import com.drarivik.kinghelper.common.NumberPickListActivity;
import com.drarivik.kinghelper.firewall.IpDialNoUseNumberListActivity;
import com.drarivik.kinghelper.firewall.IpDialPrefs;
import com.drarivik.kinghelper.firewall.IpDialSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.phone.ContactsStore;

/** IP-dial settings and the outgoing-call IP dial. */
@RunWith(RobolectricTestRunner.class)
public class IpDialTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Taps the given button of the newest dialog, then idles so its handlers finish.
     */
    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsStorePrefixAreaAndLeftOutNumbersAndRefuseEmptyCustomPrefix() {
        // opened from the IP-dial offer: the dial type is asked at once
        IpDialSettingsActivity a = Robolectric.buildActivity(IpDialSettingsActivity.class,
                new Intent(app, IpDialSettingsActivity.class).putExtra("ipdial_setting", true)).setup().get();
        // The first pick answers the dial-type question, the second chooses the local area, and
        // the positive button confirms both.
        pick(1);
        pick(0);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("開く", IpDialPrefs.getIpDialType(""));
        assertEquals("北京", IpDialPrefs.getLocalProvinceCity(""));

        click(a, "ip_dial_header");
        // The second prefix entry is a fixed prefix, 17911.
        pick(1);
        assertEquals("17911", IpDialPrefs.getIpDialHeader(""));
        click(a, "ip_dial_header");
        // The third entry asks for a custom prefix, and confirming with an empty field is refused
        // with a toast while the earlier prefix stays.
        pick(2);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(app.getString(com.ikingsoftjp.mguardprooem1.R.string.custom_ipdial_header_wrong_number), ShadowToast.getTextOfLatestToast());
        assertEquals("17911", IpDialPrefs.getIpDialHeader(""));
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("17999");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("17999", IpDialPrefs.getIpDialHeaderCustom(""));
        // Once a custom prefix is accepted, the custom number is stored separately and the prefix
        // setting holds the custom entry's label.
        assertEquals("他のIP番号", IpDialPrefs.getIpDialHeader(""));

        click(a, "ip_dial_no_use_numbers");
        Intent list = shadowOf(a).getNextStartedActivity();
        IpDialNoUseNumberListActivity numbers = Robolectric.buildActivity(IpDialNoUseNumberListActivity.class, list).setup().get();
        numbers.findViewById(com.ikingsoftjp.mguardprooem1.R.id.ip_dial_no_use_add).performClick();
        // The fourth entry opens a two-field dialog for number and name.
        pick(3);
        LinearLayout fields = (LinearLayout) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        ((EditText) fields.getChildAt(0)).setText("0312345678");
        ((EditText) fields.getChildAt(1)).setText("Office");
        press(AlertDialog.BUTTON_POSITIVE);
        // Left-out numbers are stored as number:name pairs.
        assertEquals("0312345678:Office", IpDialPrefs.getNoUseNumber());

        ContactsStore.register();
        ContentValues v = new ContentValues();
        v.put("display_name", "Mika");
        v.put("data1", "0698765432");
        app.getContentResolver().insert(Uri.parse("content://com.android.contacts/data/phones"), v);
        numbers.findViewById(com.ikingsoftjp.mguardprooem1.R.id.ip_dial_no_use_add).performClick();
        // The third entry opens the number picker for a result instead of a dialog.
        pick(2);
        Intent pickIntent = shadowOf(numbers).getNextStartedActivityForResult().intent;
        NumberPickListActivity picker = Robolectric.buildActivity(NumberPickListActivity.class, pickIntent).setup().get();
        ListView rows = (ListView) picker.findViewById(com.ikingsoftjp.mguardprooem1.R.id.number_pick_list);
        rows.performItemClick(null, 0, 0);
        picker.findViewById(com.ikingsoftjp.mguardprooem1.R.id.number_pick_ok).performClick();
        // The picker's result is handed to the list screen by hand, since the two activities were
        // built separately.
        shadowOf(numbers).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The picked contact is added after the existing pair, separated by a semicolon.
        assertEquals("0312345678:Office;0698765432:Mika", IpDialPrefs.getNoUseNumber());
    }

    private String dial(String number) {
        // A one-element array lets the anonymous receiver pass the result out, since locals it
        // captures must be effectively final.
        final String[] result = new String[1];
        Intent call = new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number);
        // The ordered broadcast starts with RESULT_OK and the number as result data. The final
        // receiver reads the data left after the app's receivers ran, which is the number actually
        // dialed.
        app.sendOrderedBroadcast(call, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                result[0] = getResultData();
            }
        }, null, Activity.RESULT_OK, number, null);
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    @Test
    public void longDistanceCallGetsPrefixUnlessLeftOutAndSetupIsOfferedWhileClosed() {
        IpDialPrefs.setContext(app);
        // With IP dialing not turned on, the number passes through unchanged and the IP-dial offer
        // screen is started.
        assertEquals("0312345678", dial("0312345678"));
        assertEquals(IpDialDialogActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        IpDialPrefs.setIpDialType("開く");
        IpDialPrefs.setIpDialHeader("17951");
        IpDialPrefs.setNoUseNumber("0311112222:Home");
        // With the type set and prefix 17951, a long-distance number becomes 17951 followed by
        // 0312345678.
        assertEquals("179510312345678", dial("0312345678"));
        // A number in the left-out list is dialed as is.
        assertEquals("0311112222", dial("0311112222"));
        // The short number 110 gets no prefix either.
        assertEquals("110", dial("110"));
        // The offer was already popped above, so null shows that none of the three calls made
        // after setup started it again.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
