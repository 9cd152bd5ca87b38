/*
 * Walks MainActivity's single task card through the states its modules report and checks what each
 * card's button opens or does. Before building the activity, the test seeds what the cards read:
 * two firewall log entries, 40 MB of mobile traffic in the current cycle, and one running process
 * belonging to an installed package. It also turns the cloud plan dialog flag off. card and
 * description read the card's two text views. tap presses the card's button and pops the activity
 * it started, or null. awaitCard polls because module state refreshes on a worker thread.
 */
package com.ixvatra.security.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.drarivik.kinghelper.firewall.FirewallLogTabActivity;
import com.drarivik.kinghelper.firewall.constants.FirewallLogDb;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.malware.MalwareActivity;
import com.ixvatra.security.protection.ui.PreventTheftMainActivity;
import com.ixvatra.security.traffic.TrafficConfig;
import com.ixvatra.security.traffic.TrafficDatabase;
import com.ixvatra.security.traffic.TrafficTabActivity;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The main screen's cards, one at a time, from MainTaskManager's modules. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private MainActivity activity;

    private String card() {
        return ((TextView) activity.findViewById(R.id.main_task_main)).getText().toString();
    }

    private String description() {
        return ((TextView) activity.findViewById(R.id.main_task_description)).getText().toString();
    }

    /** Waits for the modules to load: they refresh on a worker thread. */
    private String awaitCard(String previous) throws Exception {
        // Polls up to 500 times, 10 ms apart, so about five seconds, idling the looper each time
        // so posted updates reach the views. It returns the current text even if it never changed.
        for (int i = 0; i < 500 && card().equals(previous); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return card();
    }

    private Intent tap() {
        activity.findViewById(R.id.main_task_process).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void cardsFollowTheModulesStatesAndOpenTheirScreens() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the manager is a process singleton: a new one for this test's application
        ReflectionHelpers.setStaticField(MainTaskManager.class, "instance", null);
        // With this flag false, the cloud plan dialog is not shown on start.
        app.getSharedPreferences(MainActivity.PREF_SHOW_CLOUD_PLAN_DIALOG, 0).edit()
                .putBoolean(MainActivity.PREF_SHOW_CLOUD_PLAN_DIALOG, false).commit();
        FirewallLogDb.init(app);
        // Two logged numbers give the blocker count of 2 checked later.
        FirewallLogDb.insertLog("0311112222", 1L, "");
        FirewallLogDb.insertLog("0311113333", 2L, "");
        TrafficDatabase traffic = TrafficDatabase.getInstance(app);
        traffic.open(false);
        // 40L << 20 is 40 × 1,048,576 = 41,943,040 bytes, booked on the start of the cycle that
        // contains today so it counts toward this month.
        traffic.addTraffic(TrafficDatabase.DEVICE_UID, TrafficDatabase.NETWORK_MOBILE,
                TrafficConfig.getInstance(app).getCycleStart(new Date()), 40L << 20, 0);
        traffic.close();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = "com.example.game";
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // One running process, whose package is installed below, gives the boost one app to close,
        // hence the toast count of 1.
        shadowOf(am).setProcesses(Collections.singletonList(process));
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(game);

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // fresh settings: the setup cards, each opening its screen
        assertEquals(activity.getString(R.string.main_module_init_antivirus_main), awaitCard(""));
        assertEquals(MalwareActivity.class.getName(), tap().getComponent().getClassName());
        // After a tap the next card is read at once, without polling.
        assertEquals(activity.getString(R.string.main_module_init_blocker_main), card());
        assertEquals(FirewallLogTabActivity.class.getName(), tap().getComponent().getClassName());
        assertEquals(activity.getString(R.string.main_module_init_traffic_main), card());
        // The traffic setup tap carries extra_to_main set to true.
        assertTrue(tap().getBooleanExtra("extra_to_main", false));
        // blocked calls counted: the blocker card with the count, opening the call log
        assertEquals(activity.getString(R.string.main_module_blocker_main_call), card());
        // The description is formatted with the blocked-call count, 2.
        assertEquals(String.format(activity.getString(R.string.main_module_blocker_description_call), 2), description());
        assertEquals("FirewallLogTabActivity_current_tab_call",
                tap().getStringExtra("FirewallLogTabActivity_current_tab"));
        // over the monthly limit
        assertTrue(card().startsWith(activity.getString(R.string.main_module_traffic_main_over).split("%")[0]));
        assertEquals(TrafficTabActivity.class.getName(), tap().getComponent().getClassName());
        // low memory: the boost closes the other apps
        assertEquals(activity.getString(R.string.main_module_system_main), card());
        tap();
        // The toast reports 1, the one process closed.
        assertEquals(String.format(activity.getString(R.string.main_module_format_tip_cnt), 1), ShadowToast.getTextOfLatestToast());
        // anti-theft first run: its button opens the anti-theft home
        assertEquals(activity.getString(R.string.main_module_protection_main), card());
        assertEquals(PreventTheftMainActivity.class.getName(), tap().getComponent().getClassName());

        // a network change starts the cards again from the first
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Waiting for the text to change from the anti-theft card shows that the cards restarted
        // from the antivirus setup card.
        assertEquals(activity.getString(R.string.main_module_init_antivirus_main), awaitCard(card()));
    }
}
