/*
 * Exercises the software manager: its list of installed apps with size and storage place, the
 * system-app toggle, and uninstalling a user app through the system delete screen. It also covers
 * the no-root message for system apps and the two web pages with their local error page. open
 * installs three fake packages, opens the tab screen from the main screen, then builds
 * SoftwareManager2 and polls until its scan has filled the lists. rows renders every adapter
 * position as a string, either a category header or title, size and storage, so the tests can
 * check contents and order.
 */
package com.ixvatra.security.software;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SoftwareManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers the package as installed and gives it PackageStats, so its code size can be read;
     * FLAG_SYSTEM in flags makes it one of the system apps hidden at first.
     */
    private void install(String pkg, String label, int flags, long codeSize) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        PackageStats stats = new PackageStats(pkg);
        stats.codeSize = codeSize;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).addPackage(info, stats);
    }

    /** The software manager opened from the main screen's entry, its scan and sizes done. */
    private SoftwareManager2 open() throws Exception {
        // Video carries a flag that Mail lacks, and the checks below expect Video under the
        // SD-card storage label; Phone is marked as a system app.
        install("b.video", "Video", 0x40000, 512 * 1024);
        install("a.mail", "Mail", 0, 3 * 1024 * 1024);
        install("s.phone", "Phone", ApplicationInfo.FLAG_SYSTEM, 1024 * 1024);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_entry_software).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        SoftwareManagerTabActivity tabs = Robolectric.buildActivity(SoftwareManagerTabActivity.class, opened).setup().get();
        // Radio button 2 switches to the tab tagged tab3.
        assertEquals("tab1", tabs.tabHost.getCurrentTabTag());
        tabs.findViewById(R.id.radio_button2).performClick();
        assertEquals("tab3", tabs.tabHost.getCurrentTabTag());
        // SoftwareManager2 is built as a separate activity, not as a child of the tab screen.
        SoftwareManager2 manager = Robolectric.buildActivity(SoftwareManager2.class).setup().get();
        // Polls up to 300 times, sleeping 20 ms each time (about 6 seconds in all), until the
        // all-apps adapter exists, system apps are counted and the full list holds every app plus
        // two more entries.
        for (int i = 0; i < 300 && (manager.allAdapter == null || manager.systemAppCount == 0
                || manager.allItems.size() < manager.userAppCount + manager.systemAppCount + 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A final idle delivers any result posted after the last check.
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    private static List<String> rows(SoftwareManager2 manager) {
        List<String> rows = new ArrayList<String>();
        SoftwareListAdapter adapter = (SoftwareListAdapter) manager.listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated anew with no convertView, so it shows only the adapter's data
            // for that position.
            View row = adapter.getView(i, null, manager.listView);
            TextView title = (TextView) row.findViewById(R.id.title);
            // Header rows have no title view and become # plus their category text; app rows
            // become label, size and storage joined by bars, for example Mail, 3.00 MB and the
            // phone-storage text.
            rows.add(title == null ? "#" + ((TextView) row.findViewById(R.id.software_category)).getText()
                    : title.getText() + "|" + ((TextView) row.findViewById(R.id.software_size)).getText()
                            + "|" + ((TextView) row.findViewById(R.id.software_storage)).getText());
        }
        return rows;
    }

    private static int indexOf(List<String> rows, String label) {
        for (int i = 0; i < rows.size(); i++) {
            // Matching the label together with its bar keeps it from matching a longer label that
            // starts the same way, and header rows, which begin with #, never match.
            if (rows.get(i).startsWith(label + "|")) return i;
        }
        // -1 when no app row has this label.
        return -1;
    }

    @Test
    public void listShowsUserAppsSortedWithSizeAndPlaceAndTogglesSystemApps() throws Exception {
        SoftwareManager2 manager = open();
        List<String> rows = rows(manager);
        // Sizes are shown with two decimals: 3 * 1024 * 1024 bytes as 3.00 MB, 512 * 1024 bytes as
        // 512.00 KB.
        assertTrue(rows.toString(), rows.contains("Mail|3.00 MB|" + app.getString(R.string.fm_list_storage_phone)));
        assertTrue(rows.toString(), rows.contains("Video|512.00 KB|" + app.getString(R.string.fm_list_storage_sdcard)));
        assertTrue(indexOf(rows, "Mail") < indexOf(rows, "Video"));
        assertEquals(-1, indexOf(rows, "Phone"));

        // The title button shows the system apps; Phone's 1024 * 1024 bytes appear as 1024.00 KB
        // with an empty storage text, and the button then offers to hide them again.
        manager.findViewById(R.id.custom_title_button).performClick();
        rows = rows(manager);
        assertTrue(rows.toString(), rows.contains("Phone|1024.00 KB|"));
        assertTrue(indexOf(rows, "Video") < indexOf(rows, "Phone"));
        assertEquals(app.getString(R.string.hide_system_software_list),
                ((TextView) manager.findViewById(R.id.custom_title_button)).getText().toString());
        // A second press must put back the same user-only adapter instance.
        manager.findViewById(R.id.custom_title_button).performClick();
        assertSame(manager.userAdapter, manager.listView.getAdapter());
    }

    @Test
    public void userAppGoesToSystemUninstallAndSystemAppWithoutRootIsExplained() throws Exception {
        SoftwareManager2 manager = open();
        manager.findViewById(R.id.custom_title_button).performClick();
        List<String> rows = rows(manager);

        // A fresh row view is made for Mail's position and its uninstall button pressed; for a
        // user app this starts ACTION_DELETE for the package, expecting a result.
        manager.listView.getAdapter().getView(indexOf(rows, "Mail"), null, manager.listView)
                .findViewById(R.id.software_btn_uninstall).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent uninstall = shadowOf(manager).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:a.mail", uninstall.getDataString());

        manager.listView.getAdapter().getView(indexOf(rows, "Phone"), null, manager.listView)
                .findViewById(R.id.software_btn_uninstall).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // For the system app a confirmation dialog comes first, and accepting it must end in a
        // second dialog with the no-root message.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog noRoot = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.software_no_root), shadowOf(noRoot).getMessage().toString());
    }

    @Test
    public void necessaryAndHotPagesLoadAndAFailedLoadShowsTheLocalErrorPage() {
        // Pages and their expected first URLs are paired by index.
        Class<?>[] pages = { NecessaryInstalledActivity.class, HotTopActivity.class };
        String[] urls = { "http://m.appstore.example/necessaryinstalled/index.html",
                "http://m.appstore.example/necessaryinstalled/index2.html" };
        for (int i = 0; i < pages.length; i++) {
            Activity page = Robolectric.buildActivity(pages[i].asSubclass(Activity.class)).setup().get();
            WebView web = (WebView) page.findViewById(R.id.NecessaryInstalled_WebView);
            ShadowWebView shadow = shadowOf(web);
            assertEquals(urls[i], shadow.getLastLoadedUrl());
            // Reports a load error through the page's WebViewClient; the page must then load the
            // local error page from its assets and hide the waiting layout.
            shadow.getWebViewClient().onReceivedError(web, -2, "offline", urls[i]);
            assertEquals("file:///android_asset/html/404.html?id=1", shadow.getLastLoadedUrl());
            assertEquals(View.GONE, page.findViewById(R.id.web_load_waiting_layout).getVisibility());
        }
    }
}
