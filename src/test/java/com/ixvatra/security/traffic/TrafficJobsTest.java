/*
 * Drives the traffic monitor through its screens, its background sampling, its warning and
 * carrier-SMS paths, and the APN switch. The static singletons and sampling state are reset before
 * each test. tick() stands for one service sample by setting the mobile byte counter, and flush()
 * waits for the monitor's worker queue and then the main looper. Several tests build usage from
 * these counter values and check the used, left and warning texts that follow. Cycle dates,
 * comparator order and APN rows are checked directly on the config, the database comparators and
 * the carriers table.
 */
package com.ixvatra.security.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.database.Cursor;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.commumgr.CallToolsTest;
import com.ixvatra.security.service.MoSecurityService;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stubs.phone.ApnStore;
import stubs.phone.SmsStore;

@RunWith(RobolectricTestRunner.class)
public class TrafficJobsTest {
    /**
     * Usage is in bytes, and MB is the 1024-squared factor the expected "N MB" texts assume.
     */
    private static final long MB = 1024L * 1024L;
    private Application app;

    @Before
    public void freshMonitor() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The singletons outlive a test; each test starts from its own preferences and database.
        setStatic(TrafficConfig.class, "instance", null);
        setStatic(TrafficDatabase.class, "instance", null);
        // -1 makes the next sample a starting point and not a delta, so each test's first tick
        // counts no use; for example, ticks of 1000 then 1000 + 5 MB give 5 MB used.
        setStatic(SimInfoTask.class, "lastMobileBytes", -1L);
        setStatic(CarrierSmsHelper.class, "defaultAddress", null);
        setStatic(CarrierSmsHelper.class, "smsAddress", null);
        // Clears any counter values an earlier test set on the TrafficStats shadow.
        ShadowTrafficStats.restoreDefaults();
    }

    /**
     * Reflection reaches private statics; passing null to Field.set targets the static field
     * rather than an instance.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Waits for the monitor's queued work, then for what it handed to the UI. */
    public static void flush() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        // The marker runnable joins the same queue as the monitor's work, so the latch only fires
        // once the work queued ahead of it has run.
        SimInfoReader.execute(RuntimeEnvironment.getApplication(), new Runnable() {
            public void run() {
                done.countDown();
            }
        });
        // A ten-second bound turns a stuck queue into a failed test and not a hung one.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Runs what the worker posted back to the main thread, such as text updates and started
        // activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One service tick with the phone's mobile counters at the given total. */
    private void tick(long mobileBytes) throws Exception {
        // The cast means a tick value must fit in an int; every test keeps its totals far below
        // that.
        ShadowTrafficStats.setMobileRxBytes((int) mobileBytes);
        SimInfoReader.sample(app);
        // Flushing twice also runs work that the first pass posts onto either queue, so results
        // are settled before the test reads them.
        flush();
        flush();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsSwitchByRadioButtonsAndSetupPromptOpensSettings() {
        TrafficTabActivity tabs = Robolectric.buildActivity(TrafficTabActivity.class).setup().get();
        // The main tab is the default, and radio_button1 moves to the per-app tab, which the
        // activity records as index 2.
        assertEquals("tab_traffic_main", tabs.tabHost.getCurrentTabTag());
        tabs.findViewById(R.id.radio_button1).performClick();
        assertEquals("tab_soft_traffic", tabs.tabHost.getCurrentTabTag());
        assertEquals(2, tabs.currentTab);

        // The extra_to_main flag opens straight onto the settings tab, which serves as the setup
        // prompt.
        Intent prompt = new Intent(app, TrafficTabActivity.class).putExtra("extra_to_main", true);
        tabs = Robolectric.buildActivity(TrafficTabActivity.class, prompt).setup().get();
        assertEquals("tab_traffic_settings", tabs.tabHost.getCurrentTabTag());
    }

    @Test
    public void settingsStoreTypedLimitAndBillingDayAndZeroLimitReadsNotSet() throws Exception {
        TrafficSettingActivity settings = Robolectric.buildActivity(TrafficSettingActivity.class).setup().get();
        Preference limit = settings.findPreference(app.getString(R.string.kn_traffis_monthly_limit_value_key));
        Preference billingDay = settings.findPreference(app.getString(R.string.kn_traffis_billing_start_date_key));

        // Typed numbers count on OK without leaving the field: 2 with the unit GB, billing day 15.
        CallToolsTest.click(settings, limit.getKey());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.period).findViewById(R.id.picker_input)).setText("2");
        // The increment on the unit spinner moves the unit to GB, so the stored limit is 2 x 1024
        // MB = 2048 MB in bytes.
        dialog.findViewById(R.id.period_type).findViewById(R.id.increment).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        CallToolsTest.click(settings, billingDay.getKey());
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.picker_input)).setText("15");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2048 * MB, PreferenceManager.getDefaultSharedPreferences(app)
                .getLong(app.getString(R.string.kn_traffis_monthly_limit_value_key), -1));
        assertEquals(15, PreferenceManager.getDefaultSharedPreferences(app)
                .getInt(app.getString(R.string.kn_traffis_billing_start_date_key), -1));
        // A billing day of 40 is clamped to 31, the highest day any month has.
        billingDay.getOnPreferenceChangeListener().onPreferenceChange(billingDay, 40);
        assertEquals(31, TrafficConfig.getInstance(app).billingStartDay);
        assertTrue(TrafficConfig.isMonthlyLimitSet(app));

        // A zero limit counts as unset: the preference row reads the not-set text and the main
        // tab's limit line says it is not set.
        limit.getOnPreferenceChangeListener().onPreferenceChange(limit, 0L);
        View row = limit.getView(null, settings.getListView());
        assertEquals("未設定", ((TextView) row.findViewById(R.id.widget_frame)).getText().toString());
        TrafficMainActivity main = Robolectric.buildActivity(TrafficMainActivity.class).setup().get();
        flush();
        assertEquals(app.getString(R.string.kn_traffic_main_limit, app.getString(R.string.kn_traffic_not_set)),
                text(main, R.id.traffic_limit_text));
    }

    @Test
    public void ticksCountMobileUseOnMainTabAndAppsRankByEachNetwork() throws Exception {
        // The service's own 30 s tick samples the counters.
        Robolectric.buildService(MoSecurityService.class).create();
        // The first sample at 1000 bytes is the baseline; the next two add 5 MB and 3 MB, so 8 MB
        // used.
        for (long mobile : new long[] { 1000, 1000 + 5 * MB, 1000 + 8 * MB }) {
            ShadowTrafficStats.setMobileRxBytes((int) mobile);
            // Advancing the main looper by 30 s fires the service's timer once per value.
            shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS);
            flush();
        }
        TrafficMainActivity main = Robolectric.buildActivity(TrafficMainActivity.class).setup().get();
        flush();
        assertEquals(app.getString(R.string.kn_traffic_main_used, "8 MB"), text(main, R.id.traffic_used_text));
        // Used and left add up to 30 MB, the limit a fresh config gives in this test.
        assertEquals(app.getString(R.string.kn_traffic_main_left, "22 MB"), text(main, R.id.traffic_left_text));

        // Per-app rows as the tick stores them: a.mail uses more mobile, b.video more in total.
        installApp("a.mail", 10001);
        installApp("b.video", 10002);
        TrafficDatabase database = TrafficDatabase.getInstance(app);
        database.open(false);
        long day = SimInfoTask.dayStart(new Date());
        // a.mail: 3 MB mobile. b.video: 1 MB mobile plus 9 MB Wi-Fi, 10 MB in total. So the total
        // order, mobile order and Wi-Fi order differ.
        database.addTraffic(10001, TrafficDatabase.NETWORK_MOBILE, day, 3 * MB, 0);
        database.addTraffic(10002, TrafficDatabase.NETWORK_MOBILE, day, MB, 0);
        database.addTraffic(10002, TrafficDatabase.NETWORK_WIFI, day, 9 * MB, 0);
        database.close();

        TrafficSoftListActivity2 apps = Robolectric.buildActivity(TrafficSoftListActivity2.class).setup().get();
        flush();
        // The list starts ranked by total traffic, so b.video's 10 MB beats a.mail's 3 MB.
        assertEquals("b.video", label(apps, 0));
        apps.findViewById(R.id.radio_2g3g_traffic).performClick();
        assertEquals("a.mail", label(apps, 0));
        apps.findViewById(R.id.radio_wifi_traffic).performClick();
        assertEquals("b.video", label(apps, 0));
        // On the Wi-Fi ranking a.mail is second with no Wi-Fi bytes, shown as "0 B".
        assertEquals("0 B", ((TextView) apps.adapter.getView(1, null, apps.getListView())
                .findViewById(R.id.kn_content2)).getText().toString());
    }

    @Test
    public void floatingWindowShowsTrayFiguresFromServiceStartAndTicksUntilUnticked() throws Exception {
        String key = app.getString(R.string.kn_traffis_xuanfuchuang_key);
        // The floating window setting is on before the service starts, so creating the service is
        // what opens the window.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(key, true).commit();
        tick(1000);
        tick(1000 + 5 * MB);
        Robolectric.buildService(MoSecurityService.class).create();
        flush();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // The newest view the window manager holds is taken as the floating window.
        TextView window = (TextView) windows.getViews().get(windows.getViews().size() - 1);
        // Two ticks give 5 MB used out of the 30 MB limit, so 25 MB left.
        assertEquals(app.getString(R.string.kn_traffic_tray_text, "5 MB", "25 MB"), window.getText().toString());
        ShadowTrafficStats.setMobileRxBytes((int) (1000 + 8 * MB));
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS);
        flush();
        assertEquals(app.getString(R.string.kn_traffic_tray_text, "8 MB", "22 MB"), window.getText().toString());

        TrafficSettingActivity settings = Robolectric.buildActivity(TrafficSettingActivity.class).setup().get();
        // The first click on the setting removes the window, and the second adds a fresh one that
        // shows the current figures at once, not zero.
        CallToolsTest.click(settings, key);
        assertFalse(windows.getViews().contains(window));
        CallToolsTest.click(settings, key);
        flush();
        window = (TextView) windows.getViews().get(windows.getViews().size() - 1);
        assertEquals(app.getString(R.string.kn_traffic_tray_text, "8 MB", "22 MB"), window.getText().toString());
    }

    private void installApp(String packageName, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.uid = uid;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, packageName);
    }

    private static String label(TrafficSoftListActivity2 apps, int position) {
        return ((AppTraffic) apps.adapter.getItem(position)).label;
    }

    @Test
    public void correctionByHandReplacesCountedUseAndEmptyEntryIsRefused() throws Exception {
        tick(1000);
        tick(1000 + 3 * MB);
        TrafficMainActivity main = Robolectric.buildActivity(TrafficMainActivity.class).setup().get();
        flush();
        enterUsed(main, "12.5");
        assertEquals(app.getString(R.string.kn_traffic_main_used, "12.5 MB"), text(main, R.id.traffic_used_text));
        // The typed 12.5 replaces the 3 MB counted so far and is stored as 12 x MB + MB / 2 bytes.
        assertEquals(12 * MB + MB / 2, TrafficConfig.getInstance(app).usedTrafficThisMonth);

        // An empty entry is refused and leaves the corrected figure as it was.
        enterUsed(main, "");
        assertEquals(app.getString(R.string.kn_traffic_main_used, "12.5 MB"), text(main, R.id.traffic_used_text));
        tick(1000 + 4 * MB);
        // The next tick adds only the 1 MB since the last sample (3 MB to 4 MB) on top of the
        // correction: 12.5 + 1 = 13.5 MB.
        assertEquals(app.getString(R.string.kn_traffic_main_used, "13.5 MB"), text(main, R.id.traffic_used_text));
    }

    private void enterUsed(TrafficMainActivity main, String mb) throws Exception {
        main.findViewById(R.id.traffic_correct_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.traffic_limit_edit_text)).setText(mb);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        flush();
    }

    @Test
    public void crossingWarningLevelAndLimitWarnsOnceEach() throws Exception {
        TrafficConfig config = TrafficConfig.getInstance(app);
        config.monthlyLimit = 10 * MB;
        config.leftTrafficTip = 2 * MB;
        // With a 10 MB limit and a 2 MB tip level, 7 MB used leaves 3 MB, above the tip, so
        // nothing opens.
        tick(0);
        tick(7 * MB);
        assertNull(shadowOf(app).getNextStartedActivity());
        // At 8.5 MB used, 1.5 MB is left, at or under the 2 MB level, so the left-traffic warning
        // (type 0) opens once.
        tick(8 * MB + MB / 2);
        Intent warning = shadowOf(app).getNextStartedActivity();
        assertEquals(TrafficWarningDialog.class.getName(), warning.getComponent().getClassName());
        assertEquals(0, warning.getIntExtra("traffic_warn_type", -1));
        assertEquals(app.getString(R.string.kn_traffic_warning_left, "1.5 MB"), warning.getStringExtra("title1"));
        // 1 MB left is still under the level, but the warning is not shown a second time.
        tick(9 * MB);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Reaching the 10 MB limit opens the over-limit warning; going on to 12 MB opens nothing
        // more.
        tick(10 * MB);
        warning = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getString(R.string.kn_traffic_warning_over_limit, "10 MB"), warning.getStringExtra("title1"));
        tick(12 * MB);
        assertNull(shadowOf(app).getNextStartedActivity());
        android.app.NotificationManager nm = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Besides the dialogs, a tip notification stays posted under NOTIFICATION_TIP.
        assertTrue(shadowOf(nm).getNotification(SimInfoReader.NOTIFICATION_TIP) != null);

        // The tip's setting button opens the settings.
        TrafficWarningDialog dialog = Robolectric.buildActivity(TrafficWarningDialog.class, warning).setup().get();
        dialog.findViewById(R.id.kn_traffic_warning_dialog_setting).performClick();
        assertEquals(TrafficSettingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void carrierReplyToQuerySmsSetsUseAndOverdueDialogRestoresDefaults() throws Exception {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The subscriber id decides which carrier address and query text the SMS button uses.
        shadowOf(tm).setSubscriberId("460001234567890");
        SmsStore.register();
        TrafficMainActivity main = Robolectric.buildActivity(TrafficMainActivity.class).setup().get();
        flush();

        main.findViewById(R.id.traffic_sms_button).performClick();
        ShadowSmsManager.TextSmsParams sent = shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("10086", sent.getDestinationAddress());
        assertEquals("CXGLL", sent.getText());
        ContentValues reply = new ContentValues();
        reply.put("address", "10086");
        reply.put("date", System.currentTimeMillis());
        reply.put("body", "尊敬的客户，您本月已使用GPRS流量20.5MB，剩余9.5MB。");
        app.getContentResolver().insert(Uri.parse("content://sms/inbox"), reply);
        // Advancing by one INTERVAL lets the reply checker find the inbox reply and take the used
        // figure, 20.5 MB, from its body.
        shadowOf(Looper.getMainLooper()).idleFor(SmsReplyChecker.INTERVAL, TimeUnit.MILLISECONDS);
        flush();
        assertEquals(app.getString(R.string.kn_traffic_main_used, "20.5 MB"), text(main, R.id.traffic_used_text));
        assertFalse(main.loadingDialog.isShowing());

        // No reply: after the last look the overdue dialog opens.
        main.findViewById(R.id.traffic_sms_button).performClick();
        // INTERVAL x ATTEMPTS covers every look the checker makes; with no reply found, the
        // overdue dialog starts.
        shadowOf(Looper.getMainLooper()).idleFor(SmsReplyChecker.INTERVAL * SmsReplyChecker.ATTEMPTS, TimeUnit.MILLISECONDS);
        Intent overdue = shadowOf(app).getNextStartedActivity();
        assertEquals(TrafficFixSmsOverTimeDialog.class.getName(), overdue.getComponent().getClassName());
        TrafficFixSmsOverTimeDialog fix = Robolectric.buildActivity(TrafficFixSmsOverTimeDialog.class, overdue).setup().get();
        EditText number = (EditText) fix.findViewById(R.id.traffic_yunyingshang_number);
        EditText code = (EditText) fix.findViewById(R.id.traffic_yewu_number);
        number.setText("10001");
        code.setText("108");
        // The left button sends to the typed number and saves it, so getSmsAddress now returns it
        // instead of the default.
        fix.findViewById(R.id.button_left).performClick();
        assertEquals("10001", shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("10001", CarrierSmsHelper.getSmsAddress(app));
        fix = Robolectric.buildActivity(TrafficFixSmsOverTimeDialog.class, overdue).setup().get();
        // The middle button puts the default number and code back into both fields.
        fix.findViewById(R.id.button_middle).performClick();
        assertEquals("10086", ((EditText) fix.findViewById(R.id.traffic_yunyingshang_number)).getText().toString());
        assertEquals("CXGLL", ((EditText) fix.findViewById(R.id.traffic_yewu_number)).getText().toString());
    }

    @Test
    public void rankingHoldsForGapsPastTwoGigabytes() {
        AppTraffic small = new AppTraffic(null);
        AppTraffic big = new AppTraffic(null);
        big.mobileBytes = 3L * 1024 * MB;
        // A 3 GiB gap is beyond Integer.MAX_VALUE, yet the larger use must still sort first, with
        // a negative result from both comparators.
        assertTrue(TrafficDatabase.MOBILE_TRAFFIC_COMPARATOR.compare(big, small) < 0);
        assertTrue(TrafficDatabase.TOTAL_TRAFFIC_COMPARATOR.compare(big, small) < 0);
    }

    @Test
    public void cycleRunsFromBillingDayClampedToShortMonths() {
        TrafficConfig config = TrafficConfig.getInstance(app);
        config.billingStartDay = 31;
        // Date takes year minus 1900 and a zero-based month, so month 2 is the third month.
        Date march15 = new Date(2026 - 1900, 2, 15);
        // Billing day 31 is clamped to the shorter previous month's last day for the start, and
        // the cycle ends on the 31st of the reference month.
        assertEquals(new Date(2026 - 1900, 1, 28).getTime(), config.getCycleStart(march15));
        assertEquals(new Date(2026 - 1900, 2, 31).getTime(), config.getCycleEnd(march15));
        config.billingStartDay = 10;
        // With day 10 the cycle starts on the 10th of the reference month and ends on the 10th of
        // the next.
        assertEquals(new Date(2026 - 1900, 2, 10).getTime(), config.getCycleStart(march15));
        assertEquals(new Date(2026 - 1900, 3, 10).getTime(), config.getCycleEnd(march15));
    }

    @Test
    public void apnSwitchWritesCarrierProfilesAndToasts() {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSubscriberId("460011234567890");
        ApnStore.register();
        TrafficSettingActivity settings = Robolectric.buildActivity(TrafficSettingActivity.class).setup().get();
        PreferenceScreen screen = settings.getPreferenceScreen();
        // The APN switch is the last preference on the screen.
        Preference apn = screen.getPreference(screen.getPreferenceCount() - 1);

        apn.performClick(screen);
        // The positive choice writes the first profile set and the negative the second; each shows
        // its own toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("uninet,uniwap,uniwap", apns());
        assertEquals(app.getString(R.string.traffic_apn_settings_array_0_toast), ShadowToast.getTextOfLatestToast());

        apn.performClick(screen);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3gnet,3gwap,3gwap", apns());
        assertEquals(app.getString(R.string.traffic_apn_settings_array_1_toast), ShadowToast.getTextOfLatestToast());

        // a SIM of a carrier the switch has no profiles for keeps the phone's APNs
        shadowOf(tm).setSubscriberId("440101234567890");
        apn.performClick(screen);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no profiles for the new subscriber's carrier, the rows written before stay current.
        assertEquals("3gnet,3gwap,3gwap", apns());
    }

    private String apns() {
        // Only current rows for this numeric are read, in _id order, so the result lists the
        // profile names in the order they were written.
        Cursor c = app.getContentResolver().query(ApnManager.CARRIERS_URI, new String[] { "apn" },
                "current=1 AND numeric=?", new String[] { "46001" }, "_id");
        StringBuilder names = new StringBuilder();
        while (c.moveToNext()) {
            names.append(names.length() > 0 ? "," : "").append(c.getString(0));
        }
        c.close();
        return names.toString();
    }
}
