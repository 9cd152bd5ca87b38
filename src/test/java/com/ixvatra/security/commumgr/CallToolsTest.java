/*
 * Exercises the call tools as a user reaches them. It covers region lookup for a typed number, the
 * call-location mode, and the dragged box position and its use when a call rings. It also covers
 * direct-call shortcuts for ticked contacts and the interception rule setting. Most tests tap
 * through from an earlier screen, build the next activity from the intent popped off the previous
 * activity's shadow, and then act on it. click and pick are shared with IpDialTest. They tap a
 * preference row and then an entry of the list dialog it opened, idling the main looper after each
 * step so queued handlers run.
 */
package com.ixvatra.security.commumgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drarivik.kinghelper.firewall.FirewallCallActivity;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stubs.phone.ContactsStore;

/** Number location, call-location settings, box position and display, one-key call, communication settings. */
@RunWith(RobolectricTestRunner.class)
public class CallToolsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps the preference row with this key, as the user does in the settings list. */
    public static void click(PreferenceActivity a, String key) {
        // The root adapter's rows can include category headers, so the row index is found by
        // matching the preference object itself rather than by its position in the hierarchy.
        ListAdapter rows = a.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i) == a.findPreference(key)) {
                // If no row holds the key, nothing is clicked.
                a.getListView().performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks entry index in the list dialog a tap opened. */
    public static void pick(int index) {
        // Acts on the most recently shown alert dialog, which is the one the last tap opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typedNumberShowsRegionLabelOrDefault() {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.main_entry_calltools).performClick();
        Activity tools = Robolectric.buildActivity(FirewallCallActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        tools.findViewById(R.id.firewall_location_query_item).performClick();
        NumLocateQueryActivity a = Robolectric.buildActivity(NumLocateQueryActivity.class,
                shadowOf(tools).getNextStartedActivity()).setup().get();
        // A four-digit entry yields the default label from resources.
        a.numberInput.setText("0123");
        assertEquals(a.getString(R.string.num_locate_default), a.locationView.getText().toString());
        // This ten-digit number maps to a specific region label; the ringing-call check later uses
        // the same number and expects the same label.
        a.numberInput.setText("0123591234");
        assertEquals("\u5915\u5f35", a.locationView.getText().toString());
        // Opened directly with no starting intent, the lookup screen still works.
        NumLocateQueryActivity b = Robolectric.setupActivity(NumLocateQueryActivity.class);
        b.numberInput.setText("99655512345");
        assertEquals("キルギスタン", b.locationView.getText().toString());
    }

    @Test
    public void settingShowsInSummaryAndDraggedBoxPositionIsKeptAndUsedDuringCall() {
        FirewallCallActivity tools = Robolectric.setupActivity(FirewallCallActivity.class);
        tools.findViewById(R.id.firewall_extra_setting_item).performClick();
        CallLocateSettingActivity settings = Robolectric.buildActivity(CallLocateSettingActivity.class,
                shadowOf(tools).getNextStartedActivity()).setup().get();
        click(settings, "call_locate_mode");
        // The second entry is stored as the string "1", and its label becomes the row's summary.
        pick(1);
        assertEquals("Incoming calls", settings.findPreference("call_locate_mode").getSummary().toString());
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(app).getString("call_locate_mode", null));

        ActivityController<CallLocateLayoutActivity> c = Robolectric.buildActivity(CallLocateLayoutActivity.class).setup();
        CallLocateLayoutActivity layout = c.get();
        // All four events share one down time and event time, set a second ahead of the clock.
        long t = SystemClock.uptimeMillis() + 1000;
        // The drag starts at (10, 10) and ends at (40, 70), a move of 30 across and 60 down, which
        // is what the saved x and y are expected to hold.
        int[][] moves = { { MotionEvent.ACTION_DOWN, 10, 10 }, { MotionEvent.ACTION_MOVE, 10, 10 },
                { MotionEvent.ACTION_MOVE, 40, 70 }, { MotionEvent.ACTION_UP, 40, 70 } };
        for (int[] m : moves) {
            layout.locateLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], m[1], m[2], 0));
        }
        // The saved position is checked only after the controller has taken the screen through
        // pause, stop and destroy.
        c.pause().stop().destroy();
        assertEquals(30, PreferenceManager.getDefaultSharedPreferences(app).getInt("call_locate_x", -1));
        assertEquals(60, PreferenceManager.getDefaultSharedPreferences(app).getInt("call_locate_y", -1));

        Intent ringing = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        ringing.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
        ringing.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "0123591234");
        // A ringing-state broadcast with the number looked up earlier stands in for an incoming
        // call.
        app.sendBroadcast(ringing);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        List<View> shown = windows.getViews();
        // The location box is taken to be the last view added to the window manager.
        TextView box = (TextView) shown.get(shown.size() - 1);
        assertEquals("\u5915\u5f35", box.getText().toString());
        // The box's window x comes from the position saved by the drag.
        assertEquals(30, ((android.view.WindowManager.LayoutParams) box.getLayoutParams()).x);
    }

    @Test
    public void tickedContactsGetDirectCallShortcuts() {
        ContactsStore.register();
        ContentValues v = new ContentValues();
        v.put("display_name", "Aki");
        v.put("data1", "0312345678");
        // After ContactsStore.register, this inserts one phone contact through the content
        // resolver so that the one-key list has a row to tick.
        app.getContentResolver().insert(Uri.parse("content://com.android.contacts/data/phones"), v);
        FirewallCallActivity tools = Robolectric.setupActivity(FirewallCallActivity.class);
        tools.findViewById(R.id.firewall_onekey_call_setting_item).performClick();
        OnekeyCallSettingActivity a = Robolectric.buildActivity(OnekeyCallSettingActivity.class,
                shadowOf(tools).getNextStartedActivity()).setup().get();
        ListView list = (ListView) a.findViewById(R.id.onekey_call_list);
        // Idling lets the list fill its rows before the first child is read.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.checkbox).performClick();
        a.findViewById(R.id.onekey_call_confirm).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first broadcast the application sent is the launcher's install-shortcut request.
        Intent shortcut = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        // The shortcut wraps a direct call intent to the ticked contact's number.
        Intent call = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals("tel:0312345678", call.getDataString());
        assertEquals(Intent.ACTION_CALL, call.getAction());
    }

    @Test
    public void ruleChoiceShowsInSummaryAndIsStored() {
        CommuMgrSettingActivity a = Robolectric.setupActivity(CommuMgrSettingActivity.class);
        click(a, "commumgr_intercept_rule");
        // The second entry is stored as the string "1"; its label shows in the summary with a
        // "Now:" prefix.
        pick(1);
        assertEquals("Now: Black list and strangers", a.findPreference("commumgr_intercept_rule").getSummary().toString());
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(app).getString("commumgr_intercept_rule", null));
    }
}
