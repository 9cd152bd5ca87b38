/*
 * Builds the app list for SoftwareManager2 in two passes over the installed packages. The first
 * pass fills manager.allItems with non-system apps between two header entries, then sends message
 * 13 so the handler can show the user list. The second pass posts each system app to
 * manager.handler as message 80, and the handler appends it; the pass ends with message 40. For
 * each app, the package name, icon, label, source dir, data dir and storage location go into a
 * ContactInfo wrapped in a LookupResult. Setting manager.stopped ends either pass at its next
 * package, and no later messages are sent.
 */
package com.ixvatra.security.software;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import com.daltevex.mosecurity.model.ContactInfo;
import com.daltevex.mosecurity.model.LookupResult;

import java.util.List;

final class PackageScanThread extends Thread {
    final SoftwareManager2 manager;
    /**
     * Receives messages 13 and 40; system apps go through manager.handler instead.
     */
    private Handler handler;

    public PackageScanThread(final SoftwareManager2 manager, final Handler handler) {
        super();
        this.manager = manager;
        this.handler = handler;
    }

    public final void run() {
        // Runs before any entries are added, because the passes below append to manager.allItems
        // and increment userAppCount and systemAppCount.
        SoftwareManager2.clearItems(manager);
        SoftwareManager2.resetCounts(manager);
        manager.selectedPosition = 0;
        // GET_PERMISSIONS only adds permission data; the passes read just applicationInfo and
        // packageName.
        final List<PackageInfo> installedPackages = manager.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS);
        // Code -2 marks the user-app header and -1 the system-app header, which
        // SoftwareListAdapter draws as category rows with the counts. Both are added before any
        // app, so inserting at index 1 keeps user apps between them.
        final LookupResult lookupResult = new LookupResult(-2, null);
        final LookupResult lookupResult2 = new LookupResult(-1, null);
        manager.allItems.add(lookupResult);
        manager.allItems.add(lookupResult2);
        // 第一轮：非系统软件
        for (final PackageInfo packageInfo : installedPackages) {
            // Checked before each package so that stopping the manager ends the scan early; in
            // that case message 13 is never sent.
            if (manager.stopped) {
                return;
            }
            final ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // This pass keeps non-system packages and also packages that have no applicationInfo.
            if (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                continue;
            }
            final String packageName = packageInfo.packageName;
            final ContactInfo contactInfo = new ContactInfo();
            contactInfo.setNumber(packageName);
            // Without applicationInfo, the icon falls back to the system default app icon and the
            // label to the package name.
            if (applicationInfo != null) {
                contactInfo.setIcon(applicationInfo.loadIcon(manager.getPackageManager()));
                contactInfo.setName(applicationInfo.loadLabel(manager.getPackageManager()).toString());
            } else {
                final Resources resources = manager.getResources();
                contactInfo.setIcon(resources.getDrawable(android.R.drawable.sym_def_app_icon));
                contactInfo.setName(packageName);
            }
            if (applicationInfo != null) {
                // Keyword holds the public APK path and pinyin the data directory;
                // UninstallConfirmListener passes both to RootManager. Packages without
                // applicationInfo leave them unset.
                contactInfo.setKeyword(applicationInfo.publicSourceDir);
                contactInfo.setPinyin(applicationInfo.dataDir);
            }
            // FLAG_EXTERNAL_STORAGE means the app is installed on external storage. The recorded
            // location becomes the SD card or phone label in the adapter.
            if (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0x0) {
                contactInfo.setCount(SoftwareManager2.LOCATION_EXTERNAL);
            } else {
                contactInfo.setCount(SoftwareManager2.LOCATION_INTERNAL);
            }
            // Always true here, because system packages were skipped above. Inserting at index 1
            // puts each app right after the -2 header, so later apps come before earlier ones:
            // scanning A then B gives [-2, B, A, -1].
            if (applicationInfo == null || (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
                manager.userAppCount++;
                manager.allItems.add(1, new LookupResult(2, contactInfo));
            }
        }
        // Tells the handler the user part of allItems is complete; the handler copies entries 0 to
        // userAppCount into the user list and shows it.
        final Message obtainMessage = new Message();
        obtainMessage.what = 13;
        this.handler.sendMessage(obtainMessage);
        // 第二轮：系统软件
        for (final PackageInfo packageInfo2 : installedPackages) {
            if (manager.stopped) {
                return;
            }
            final ApplicationInfo applicationInfo2 = packageInfo2.applicationInfo;
            // Keeps only packages whose applicationInfo has FLAG_SYSTEM, so applicationInfo2 is
            // non-null for the rest of the loop.
            if (applicationInfo2 == null || (applicationInfo2.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
                continue;
            }
            final String packageName2 = packageInfo2.packageName;
            final ContactInfo contactInfo2 = new ContactInfo();
            contactInfo2.setNumber(packageName2);
            if (applicationInfo2 != null) {
                contactInfo2.setIcon(applicationInfo2.loadIcon(manager.getPackageManager()));
                contactInfo2.setName(applicationInfo2.loadLabel(manager.getPackageManager()).toString());
            } else {
                final Resources resources2 = manager.getResources();
                contactInfo2.setIcon(resources2.getDrawable(android.R.drawable.sym_def_app_icon));
                contactInfo2.setName(packageName2);
            }
            contactInfo2.setKeyword(applicationInfo2.publicSourceDir);
            contactInfo2.setPinyin(applicationInfo2.dataDir);
            // System apps are not added to allItems here. Message 80 hands each one to the
            // handler, which appends it after the -1 header on the handler's thread.
            if ((applicationInfo2.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                manager.systemAppCount++;
                manager.handler.obtainMessage(80, contactInfo2).sendToTarget();
            }
        }
        final Message obtainMessage2 = new Message();
        // Signals the end of the scan; the handler responds by calling manager.onScanFinished.
        obtainMessage2.what = 40;
        this.handler.sendMessage(obtainMessage2);
    }

    /**
     * Performs the same two passes and sends the same messages 13, 80 and 40 as run, but on the
     * calling thread.
     */
    private void scanPackages() {
        SoftwareManager2.clearItems(manager);
        SoftwareManager2.resetCounts(manager);
        manager.selectedPosition = 0;
        final List<PackageInfo> installedPackages = manager.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS);
        final LookupResult lookupResult = new LookupResult(-2, null);
        final LookupResult lookupResult2 = new LookupResult(-1, null);
        manager.allItems.add(lookupResult);
        manager.allItems.add(lookupResult2);
        for (final PackageInfo packageInfo : installedPackages) {
            if (manager.stopped) {
                return;
            }
            final ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            if (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                continue;
            }
            final String packageName = packageInfo.packageName;
            final ContactInfo contactInfo = new ContactInfo();
            contactInfo.setNumber(packageName);
            if (applicationInfo != null) {
                contactInfo.setIcon(applicationInfo.loadIcon(manager.getPackageManager()));
                contactInfo.setName(applicationInfo.loadLabel(manager.getPackageManager()).toString());
            } else {
                final Resources resources = manager.getResources();
                contactInfo.setIcon(resources.getDrawable(android.R.drawable.sym_def_app_icon));
                contactInfo.setName(packageName);
            }
            if (applicationInfo != null) {
                contactInfo.setKeyword(applicationInfo.publicSourceDir);
                contactInfo.setPinyin(applicationInfo.dataDir);
            }
            if (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0x0) {
                contactInfo.setCount(SoftwareManager2.LOCATION_EXTERNAL);
            } else {
                contactInfo.setCount(SoftwareManager2.LOCATION_INTERNAL);
            }
            if (applicationInfo == null || (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
                manager.userAppCount++;
                manager.allItems.add(1, new LookupResult(2, contactInfo));
            }
        }
        final Message obtainMessage = new Message();
        obtainMessage.what = 13;
        this.handler.sendMessage(obtainMessage);
        for (final PackageInfo packageInfo2 : installedPackages) {
            if (manager.stopped) {
                return;
            }
            final ApplicationInfo applicationInfo2 = packageInfo2.applicationInfo;
            if (applicationInfo2 == null || (applicationInfo2.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
                continue;
            }
            final String packageName2 = packageInfo2.packageName;
            final ContactInfo contactInfo2 = new ContactInfo();
            contactInfo2.setNumber(packageName2);
            if (applicationInfo2 != null) {
                contactInfo2.setIcon(applicationInfo2.loadIcon(manager.getPackageManager()));
                contactInfo2.setName(applicationInfo2.loadLabel(manager.getPackageManager()).toString());
            } else {
                final Resources resources2 = manager.getResources();
                contactInfo2.setIcon(resources2.getDrawable(android.R.drawable.sym_def_app_icon));
                contactInfo2.setName(packageName2);
            }
            contactInfo2.setKeyword(applicationInfo2.publicSourceDir);
            contactInfo2.setPinyin(applicationInfo2.dataDir);
            if ((applicationInfo2.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                manager.systemAppCount++;
                manager.handler.obtainMessage(80, contactInfo2).sendToTarget();
            }
        }
        final Message obtainMessage2 = new Message();
        obtainMessage2.what = 40;
        this.handler.sendMessage(obtainMessage2);
    }
}
