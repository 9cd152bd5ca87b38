/*
 * Sets up a device in Robolectric with three installed packages plus the app itself, each running
 * as a process in the shadow ActivityManager, with the phone package flagged as system. Tests open
 * ProcessManagerActivity, wait on its listLoader thread, idle the looper and read the adapter's
 * items, where types 1 and 3 are the third-party and system headers and 2 and 4 their rows. Kills
 * are seen through getBackgroundPackage, which gives the last package passed to
 * killBackgroundProcesses. The same data feeds the auto-start screen and ProcessService, which
 * serves the widget's update and clear commands.
 */
package com.ixvatra.security.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.model.ProcessItem;
import com.ixvatra.security.service.ProcessService;
import com.ixvatra.security.store.StoreProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProcessJobsTest {
    private Application app;
    private ActivityManager am;

    /**
     * Runs before each test, so each starts with the same four processes.
     */
    @Before
    public void runningApps() {
        app = RuntimeEnvironment.getApplication();
        am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<ActivityManager.RunningAppProcessInfo>();
        processes.add(process(install("com.example.mail", "Mail", 0)));
        processes.add(process(install("com.example.book", "Book", 0)));
        // FLAG_SYSTEM puts the phone process under the System header.
        processes.add(process(install("com.android.phone", "Phone", ApplicationInfo.FLAG_SYSTEM)));
        // The app's own process is running but left out of the manager's list, while the widget
        // count of 4 includes it.
        processes.add(process(app.getPackageName()));
        shadowOf(am).setProcesses(processes);
    }

    /**
     * Installs a package with the given label and flags and returns its name, so the call can feed
     * process() directly.
     */
    private String install(String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
        return packageName;
    }

    /**
     * The process name and its single package are the same string.
     */
    private static ActivityManager.RunningAppProcessInfo process(String name) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = name;
        process.pkgList = new String[] { name };
        return process;
    }

    /**
     * Waits for the listLoader thread, then idles the main looper so results posted back from it
     * reach the adapter.
     */
    private ProcessManagerActivity open() throws Exception {
        ProcessManagerActivity activity = Robolectric.buildActivity(ProcessManagerActivity.class).setup().get();
        activity.listLoader.join();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Joins each item's type and label; headers carry no label, so "1 2Mail 2Book 3 4Phone" reads:
     * third-party header, Mail, Book, system header, Phone.
     */
    private static String labels(ProcessManagerActivity activity) {
        StringBuilder labels = new StringBuilder();
        for (Object item : activity.adapter.getItems()) {
            labels.append(((ProcessItem) item).type).append(((ProcessItem) item).getLabel()).append(' ');
        }
        return labels.toString().trim();
    }

    /**
     * Builds the row at position with no convertView and reads one TextView from it.
     */
    private static String rowText(ProcessManagerActivity activity, int position, int id) {
        View row = activity.adapter.getView(position, null, activity.listView);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsProcessesUnderHeadersAndSortsByNameAndMemory() throws Exception {
        ProcessManagerActivity activity = open();
        // At first Mail precedes Book, so the list is not yet sorted by name.
        assertEquals("1 2Mail 2Book 3 4Phone", labels(activity));
        assertEquals("Third-party (2)", rowText(activity, 0, R.id.software_category));
        assertEquals("System (1)", rowText(activity, 3, R.id.software_category));

        // Menu item 1 sorts rows by name within each header; a second click reverses the order.
        shadowOf(activity).clickMenuItem(1);
        assertEquals("1 2Book 2Mail 3 4Phone", labels(activity));
        shadowOf(activity).clickMenuItem(1);
        assertEquals("1 2Mail 2Book 3 4Phone", labels(activity));

        // Position 2 is Book; its usage is set to 3 * 1024 * 1024 bytes and marked loaded, so the
        // row shows "Memory: 3 MB".
        ProcessItem book = activity.adapter.getItemAt(2);
        book.setMemoryUsage(3 * 1024 * 1024);
        book.markUsageLoaded();
        assertEquals("Memory: 3 MB", rowText(activity, 2, R.id.mem_size_text));
        // Menu item 3 sorts by memory: the first click leaves Mail before Book, the second puts
        // Book, with 3 MB, first.
        shadowOf(activity).clickMenuItem(3);
        assertEquals("1 2Mail 2Book 3 4Phone", labels(activity));
        shadowOf(activity).clickMenuItem(3);
        assertEquals("1 2Book 2Mail 3 4Phone", labels(activity));

        // The system toggle loads the list again on listLoader; the click is idled first so the
        // new load starts before the join, and afterwards the system header and Phone are gone.
        activity.showSystemButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.listLoader.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 2Mail 2Book", labels(activity));
    }

    @Test
    public void killsCheckedAfterConfirmingAndWarnsWhenNoneChecked() throws Exception {
        ProcessManagerActivity activity = open();
        ListView list = activity.listView;
        // Clicking row 1, Mail, ticks it.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Kill-all asks first; accepting kills Mail, drops its row and lowers thirdPartyCount from
        // 2 to 1.
        activity.findViewById(R.id.process_kill_all).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.example.mail", shadowOf(am).getBackgroundPackage());
        assertEquals("1 2Book 3 4Phone", labels(activity));
        assertEquals(1, activity.thirdPartyCount);

        // With confirmation off and no row ticked, since Mail is gone, kill-all only toasts that
        // nothing is checked.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("public_preference_confirm_kill_all", false).commit();
        activity.findViewById(R.id.process_kill_all).performClick();
        assertEquals(app.getString(R.string.null_process_item_checked_notify), ShadowToast.getTextOfLatestToast());

        // A long press ends the process at once.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(3), 3, 3);
        // Position 3 is Phone after Mail's removal; the system header stays even though its only
        // row is gone.
        assertEquals("com.android.phone", shadowOf(am).getBackgroundPackage());
        assertEquals("1 2Book 3", labels(activity));
    }

    @Test
    public void autoStartListsBootReceivers() throws Exception {
        // A BOOT_COMPLETED receiver in the mail package, labelled Mail.
        ResolveInfo receiver = new ResolveInfo();
        receiver.activityInfo = new ActivityInfo();
        receiver.activityInfo.packageName = "com.example.mail";
        receiver.activityInfo.name = "com.example.mail.BootReceiver";
        receiver.activityInfo.applicationInfo = new ApplicationInfo();
        receiver.activityInfo.applicationInfo.packageName = "com.example.mail";
        receiver.activityInfo.applicationInfo.nonLocalizedLabel = "Mail";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("android.intent.action.BOOT_COMPLETED"), receiver);
        // Menu item 5 starts the auto-start screen, which is built here from the intent it
        // started.
        shadowOf(open()).clickMenuItem(5);
        Intent entry = shadowOf(app).getNextStartedActivity();
        AutoStartActivity activity = Robolectric.buildActivity(AutoStartActivity.class, entry).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.auto_start_activity_list);
        // The mail app's receiver and the app's own StartupReceiver.
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 is the mail receiver, showing the app label and the receiver class name.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Mail", ((TextView) row.findViewById(R.id.auto_start_item_label)).getText().toString());
        assertEquals("com.example.mail.BootReceiver",
                ((TextView) row.findViewById(R.id.auto_start_item_name)).getText().toString());
        // The auto_start_activity_btn button finishes the screen.
        activity.findViewById(R.id.auto_start_activity_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void widgetShowsCountAndMemoryAndClearSparesAllowListUnlessLicenceStopsIt() throws Exception {
        // 50L * 1024 * 1024 bytes shows as 50 through widget_memory_text, so the widget reports
        // megabytes.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 50L * 1024 * 1024;
        shadowOf(am).setMemoryInfo(memory);
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // Creating the widget starts ProcessService with type "update".
        shadowOf(widgets).createWidget(ProcessWidget.class, R.layout.process_widget);
        Intent update = shadowOf(app).getNextStartedService();
        assertEquals("update", update.getStringExtra("process_service_type"));
        // The service is created and handed the update intent directly rather than being started
        // from it.
        ProcessService service = Robolectric.buildService(ProcessService.class, update).create().startCommand(0, 1).get();
        // Robolectric's widget host does not take updates by provider name: the views sent are read back.
        Field views = ProcessService.class.getDeclaredField("widgetViews");
        views.setAccessible(true);
        View widget = ((RemoteViews) views.get(service)).apply(app, null);
        // The count is 4, every running process, the app's own and the system one included.
        assertEquals(app.getString(R.string.widget_process_text, 4),
                ((TextView) widget.findViewById(R.id.process_count)).getText().toString());
        assertEquals(String.format(app.getString(R.string.widget_memory_text), 50f),
                ((TextView) widget.findViewById(R.id.process_memory)).getText().toString());

        // Adds the phone process to the allow_process table, so the clear command must spare it.
        ContentValues allowed = new ContentValues();
        allowed.put("process_name", "com.android.phone");
        allowed.put("package_name", "com.android.phone");
        allowed.put("type", 4);
        StoreProvider.getStorage(app).getWritableDatabase().insert("allow_process", null, allowed);
        Intent clear = new Intent(app, ProcessService.class).putExtra("process_service_type", "clear");
        // After clear the last kill is Book, not the allowed Phone, and the
        // widget_clear_memory_none toast shows.
        Robolectric.buildService(ProcessService.class, clear).create().startCommand(0, 2);
        assertEquals("com.example.book", shadowOf(am).getBackgroundPackage());
        assertEquals(app.getString(R.string.widget_clear_memory_none), ShadowToast.getTextOfLatestToast());

        // The licence status the service reads, when it is 2, stops every widget action.
        am.killBackgroundProcesses("none");
        app.getSharedPreferences("PreferencesFile", Context.MODE_PRIVATE).edit().putInt("kms.cil.sutats", 2).commit();
        // With licence status 2 the clear command kills nothing, so the marker stays.
        Robolectric.buildService(ProcessService.class, clear).create().startCommand(0, 3);
        assertEquals("none", shadowOf(am).getBackgroundPackage());
    }
}
