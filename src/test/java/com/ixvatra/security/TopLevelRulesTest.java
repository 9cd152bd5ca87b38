/*
 * Checks three app-wide rules. The default license key must fail TrialHelper's check. A startup
 * update must count as pending only when it is turned on and, with the Wi-Fi-only option set, only
 * while a Wi-Fi network is active. Uncaught exceptions passed to ActivityTracker must leave crash
 * files, of which only the newest five remain.
 */
package com.ixvatra.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.ixvatra.security.trial.TrialHelper;

import java.io.File;
import java.util.Arrays;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class TopLevelRulesTest {

    @Test
    public void defaultLicenseLeavesTheGateClosed() {
        assertFalse(TrialHelper.isValidKey(AppConfig.DEFAULT_LICENSE));
    }

    @Test
    public void updateAtStartIsPendingWhenAskedForAndOnWifiIfWifiOnly() {
        Context context = RuntimeEnvironment.getApplication();
        AppSettings settings = AppSettings.getInstance(context);
        // With neither preference written, nothing is pending.
        assertFalse(settings.hasPendingStartupTask());
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("public_preference_startup_autoupdate", true)
                .putBoolean("public_preference_startup_autoupdate_in_wifi_model", true).commit();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected mobile network with the Wi-Fi-only option on must still leave the update not
        // pending.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertFalse(settings.hasPendingStartupTask());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Only switching the active network to Wi-Fi changes the answer, and the same settings
        // object sees it without being rebuilt.
        assertTrue(settings.hasPendingStartupTask());
    }

    @Test
    public void crashesAreReportedInFilesKeepingTheNewestFive() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Registering the activity gives the tracker a context; the reports are then read from
        // that activity's files directory.
        ActivityTracker.getInstance().register(activity);
        for (int i = 0; i < 7; i++) {
            // The short pause keeps successive crashes apart in time; the check below relies on
            // sorted file names following crash order.
            Thread.sleep(2);
            ActivityTracker.getInstance().uncaughtException(Thread.currentThread(), new IllegalStateException("crash " + i));
        }
        String[] names = activity.getFilesDir().list();
        Arrays.sort(names);
        String[] kept = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            Scanner in = new Scanner(new File(activity.getFilesDir(), names[i]));
            // The first line is skipped; the second holds the exception's string form, for example
            // "java.lang.IllegalStateException: crash 6".
            in.nextLine();
            kept[i] = in.nextLine();
            in.close();
        }
        // Seven crashes numbered 0 to 6, with only five kept, leave crashes 2 through 6, oldest
        // first.
        assertArrayEquals(new String[] { "java.lang.IllegalStateException: crash 2", "java.lang.IllegalStateException: crash 3",
                "java.lang.IllegalStateException: crash 4", "java.lang.IllegalStateException: crash 5",
                "java.lang.IllegalStateException: crash 6" }, kept);
    }
}
