/*
 * Drives MainActivity under Robolectric to check four behaviours: the two-page tab strip, the
 * once-per-run app-name toast, the feature entries that each start one screen, and the cloud-plan
 * question asked at start-up. Each test builds a fresh activity with setup(), and idles the main
 * looper wherever the result is posted rather than done at once. The cloud-plan test relies on
 * state that outlives each build, the dialog's preferences file and FirewallSettings, so its steps
 * only hold in the order written.
 */
package com.ixvatra.security.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.daltevex.mosecurity.activity.friend.FriendActivity;
import com.daltevex.mosecurity.location.LocationUtil;
import com.drarivik.kinghelper.firewall.FirewallActivity;
import com.drarivik.kinghelper.firewall.FirewallCallActivity;
import com.drarivik.kinghelper.firewall.FirewallSettings;
import com.ixvatra.security.malware.MalwareActivity;
import com.ixvatra.security.process.ProcessManagerActivity;
import com.ixvatra.security.software.SoftwareManagerTabActivity;
import com.ixvatra.security.protection.ui.PreventTheftMainActivity;
import com.ixvatra.security.sync.ui.SyncMainActivity;
import com.ixvatra.security.traffic.TrafficTabActivity;

import com.ikingsoftjp.mguardprooem1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Tells which icon a tab shows by comparing constant states: drawables loaded from one
     * resource id share a ConstantState through the resource cache, so no pixels are compared. It
     * reads the tab's current background, so it must be called again after every page change.
     */
    private static boolean shows(View tab, int drawableId) {
        Drawable expected = tab.getResources().getDrawable(drawableId);
        return tab.getBackground().getConstantState() == expected.getConstantState();
    }

    @Test
    public void twoTabsSwitchBackgroundsWithThePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View left = activity.findViewById(R.id.leftTab);
        View right = activity.findViewById(R.id.rightTab);
        ViewFlow flow = (ViewFlow) activity.findViewById(R.id.main_flow);
        // The flow holds exactly two pages, and on page 0 each tab carries its own icon.
        assertEquals(2, flow.getChildCount());
        assertEquals(true, shows(left, R.drawable.main_left_icon) && shows(right, R.drawable.main_right_icon));

        // Selecting page 1 swaps the icons between the tabs, so a tab's background follows the
        // page shown rather than the tab's side.
        flow.setSelection(1);
        assertEquals(1, flow.selectedIndex);
        assertEquals(true, shows(left, R.drawable.main_right_icon) && shows(right, R.drawable.main_left_icon));

        // Clicking the left tab moves the flow back to page 0 and restores the left icon.
        left.performClick();
        assertEquals(0, flow.selectedIndex);
        assertEquals(true, shows(left, R.drawable.main_left_icon));
    }

    @Test
    public void appNameTipShowsOnceARun() throws Exception {
        // The flag is a static field of LocationUtil and survives from one activity to the next in
        // the same JVM, so it is reset by reflection to make the first build act like a fresh run.
        java.lang.reflect.Field asked = LocationUtil.class.getDeclaredField("asked");
        asked.setAccessible(true);
        asked.setBoolean(null, false);
        String name = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        // Two builds in a row: the first (first == true) must toast the app name, and the second
        // must not because the flag is still set.
        for (boolean first : new boolean[] { true, false }) {
            ShadowToast.reset();
            Robolectric.buildActivity(MainActivity.class).setup();
            // The toast is posted to the main looper, so the looper is idled before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(first, ShadowToast.showedToast(name));
        }
    }

    @Test
    public void eachFeatureEntryOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each row pairs an entry view id, boxed as Integer, with the activity class its click
        // must start.
        Object[][] entries = {
                { R.id.main_entry_firewall, FirewallActivity.class },
                { R.id.main_entry_calltools, FirewallCallActivity.class },
                { R.id.main_entry_antitheft, PreventTheftMainActivity.class },
                { R.id.main_entry_settings, SettingActivity.class },
                { R.id.main_entry_contacts, FriendActivity.class },
                { R.id.main_entry_backup, SyncMainActivity.class },
                { R.id.main_entry_traffic, TrafficTabActivity.class },
                { R.id.main_entry_process, ProcessManagerActivity.class },
                { R.id.main_entry_antivirus, MalwareActivity.class },
                { R.id.main_entry_software, SoftwareManagerTabActivity.class },
                { R.id.main_entry_feedback, SuggestionFeedback.class } };
        for (Object[] entry : entries) {
            activity.findViewById((Integer) entry[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each round sees only the
            // intent from its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
        }
    }

    /**
     * Builds a new MainActivity and returns the latest alert dialog only if it holds the
     * cloud-plan checkbox, else null, so null means this start asked nothing. The shadow is reset
     * first so a dialog from an earlier build is not taken for a new one.
     */
    private static AlertDialog cloudPlanDialog() {
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.findViewById(R.id.firewall_checkdialog_checkbox1) != null ? dialog : null;
    }

    /**
     * Idles after the click so work the button handler posts, such as preference writes, is done
     * before the caller asserts.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cloudPlanAskedUntilJoinedOrDeclinedForGood() {
        // Declining without ticking the box leaves the user out of the plan, and the next start
        // asks again.
        click(cloudPlanDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(FirewallSettings.isJoinSecurityCloudPlan());
        AlertDialog dialog = cloudPlanDialog();
        ((CheckBox) dialog.findViewById(R.id.firewall_checkdialog_checkbox1)).setChecked(true);
        // Declining with the box ticked stops the question: the next start shows no cloud-plan
        // dialog.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertNull(cloudPlanDialog());

        // Clearing the preferences file named by PREF_SHOW_CLOUD_PLAN_DIALOG makes the next start
        // ask again; accepting then joins the plan.
        RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREF_SHOW_CLOUD_PLAN_DIALOG, 0)
                .edit().clear().commit();
        click(cloudPlanDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(FirewallSettings.isJoinSecurityCloudPlan());
        // After joining, clearing that file again still brings no dialog, so joining is remembered
        // outside it.
        RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREF_SHOW_CLOUD_PLAN_DIALOG, 0)
                .edit().clear().commit();
        assertNull(cloudPlanDialog());
    }
}
