/*
 * Checks the app's background services: MoSecurityService starts at boot only if auto-start is on,
 * and once running it ticks the traffic counters, restarts itself and passes each connectivity
 * change on once. StatService counts how often each installed package is running. Before each
 * test, StoreProvider's static statDatabase and fileStore fields are cleared by reflection, so no
 * test inherits stores from another. Time moves forward through the main looper's idleFor, and the
 * traffic monitor's queued work runs through TrafficJobsTest.flush.
 */
package com.ixvatra.security.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.daltevex.mosecurity.data.StatDatabase;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.commumgr.CallToolsTest;
import com.ixvatra.security.main.MainActivity;
import com.ixvatra.security.main.SettingActivity;
import com.ixvatra.security.monitor.EventDispatcher;
import com.ixvatra.security.monitor.EventListener;
import com.ixvatra.security.store.StoreProvider;
import com.ixvatra.security.traffic.TrafficJobsTest;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceTest {
    private Application app;

    @Before
    public void fresh() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // StoreProvider keeps these in static fields; setting them to null means each test starts
        // without the instances a previous test left there.
        for (String name : new String[] { "statDatabase", "fileStore" }) {
            Field field = StoreProvider.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    private Intent nextService() {
        // Pops the next started-service intent, or null once the queue is empty.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void bootStartsTheServiceOnlyWithAutoStartOn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_entry_settings).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Drains the services started while the main and settings screens opened, so later checks
        // see only what boot starts.
        while (nextService() != null) { }
        // switched off in the settings: boot starts nothing
        CallToolsTest.click(settings, "auto_start");
        // Broadcast delivery is queued, so the main looper must be idled before the service queue
        // is read.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextService());

        // A second click turns auto-start back on, and boot must then start MoSecurityService
        // flagged as an automatic start.
        CallToolsTest.click(settings, "auto_start");
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = nextService();
        assertEquals(MoSecurityService.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("IsAutoStartup", false));
    }

    private int trafficBroadcasts() {
        int count = 0;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            // Counts the updateTrafficMainData broadcasts sent so far in this test.
            if ("updateTrafficMainData".equals(intent.getAction())) count++;
        }
        return count;
    }

    /** 30 s of service life, then the monitor's queued work and what it handed back. */
    private void tick(long mobileBytes) throws Exception {
        // Sets the mobile receive counter the service reads on its next tick; the long is narrowed
        // to int, and the values used here fit.
        ShadowTrafficStats.setMobileRxBytes((int) mobileBytes);
        // Advances main-looper time by 30 seconds, firing every timer due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS);
        TrafficJobsTest.flush();
    }

    @Test
    public void serviceTicksTrafficKeepsItselfAliveAndForwardsConnectivityOnce() throws Exception {
        // A one-element array, so the anonymous listener can count its calls.
        final int[] heard = new int[1];
        EventListener listener = new EventListener() {
            public int onEvent(int type, Object data, Object ret) {
                heard[0]++;
                // RESULT_CONTINUE lets later listeners for the same event still run.
                return EventDispatcher.RESULT_CONTINUE;
            }
        };
        // Registered at low priority for connectivity events only, and removed in finally, so a
        // failing test leaves no listener in the singleton dispatcher.
        EventDispatcher.getInstance().register(EventDispatcher.TYPE_CONNECTIVITY, listener, EventDispatcher.PRIORITY_LOW);
        try {
            // Started twice, as the keep-alive timer does: the work is set up once.
            ServiceController<MoSecurityService> service =
                    Robolectric.buildService(MoSecurityService.class).create().startCommand(0, 1).startCommand(0, 2);
            // Creating the service starts StatService first; the next queued start is skipped
            // unchecked.
            assertEquals(StatService.class.getName(), nextService().getComponent().getClassName());
            nextService();

            tick(1000);
            int before = trafficBroadcasts();
            // Mobile bytes rise by 5 * 1024 * 1024 = 5242880 between ticks, after the first tick
            // set 1000 as the baseline, and this must add at least one traffic broadcast.
            tick(1000 + 5 * 1024 * 1024);
            assertTrue(trafficBroadcasts() > before);
            // The keep-alive timer started the service again.
            Intent again = nextService();
            // Skips StatService starts queued by the ticks; if the queue runs empty, again is null
            // and the next line throws.
            while (again != null && again.getComponent().getClassName().equals(StatService.class.getName())) {
                again = nextService();
            }
            assertEquals(MoSecurityService.class.getName(), again.getComponent().getClassName());

            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            // Exactly one event must be heard although the service was started twice, so the
            // connectivity receiver is registered only once.
            assertEquals(1, heard[0]);
            service.destroy();
        } finally {
            EventDispatcher.getInstance().unregister(EventDispatcher.TYPE_CONNECTIVITY, listener);
        }
    }

    private void running(String... packages) {
        // One running process with pid 100 whose package list is the given packages; the first
        // package also names the process.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(packages[0], 100, packages);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(process));
    }

    @Test
    public void statisticsCountRunningAppsPerPackageAcrossRuns() {
        // Only a.mail and b.video are installed, so not.installed runs later without any install
        // record.
        for (String pkg : new String[] { "a.mail", "b.video" }) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            info.applicationInfo.name = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        running("a.mail", "b.video");
        // Each StatService start takes one snapshot of the process list set just before it.
        Robolectric.buildService(StatService.class).create().startCommand(0, 1);
        running("a.mail", "not.installed");
        Robolectric.buildService(StatService.class).create().startCommand(0, 1);

        StatDatabase stats = StoreProvider.getDatabaseHelper(app);
        // The run count is read through getRowId: a.mail ran in both snapshots, giving 2, b.video
        // in one, giving 1, and the uninstalled package gets no row.
        assertEquals(2L, stats.query("a.mail").getRowId());
        assertEquals(1L, stats.query("b.video").getRowId());
        assertNull(stats.query("not.installed"));
    }
}
