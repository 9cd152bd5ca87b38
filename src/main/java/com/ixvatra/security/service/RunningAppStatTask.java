/*
 * Counts how often each package shows up among running processes, keeping one record per package
 * in a stats database. For each package of each running process, it looks the record up by package
 * name. An unknown package gets a new record with count 1, built from its package manager label. A
 * known package has its count raised by one. The count lives in the record's row id field and the
 * package name in its number field.
 */
package com.ixvatra.security.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.daltevex.mosecurity.data.StatDatabase;
import com.daltevex.mosecurity.model.ContactInfo;
import com.ixvatra.security.store.StoreProvider;

import java.util.Iterator;
import java.util.List;

final class RunningAppStatTask implements Runnable {
    final StatService service;

    RunningAppStatTask(StatService statService) {
        this.service = statService;
    }

    @Override
    public final void run() {
        StoreProvider.getFileStore(this.service).open();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) this.service.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        StatDatabase databaseHelper = StoreProvider.getDatabaseHelper(this.service);
        Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
        while (it.hasNext()) {
            for (String packageName : it.next().pkgList) {
                ContactInfo stat = databaseHelper.query(packageName);
                if (stat == null) {
                    stat = buildAppStat(packageName);
                    if (stat != null) {
                        // A first sighting is stored as 1, replacing the 0 that buildAppStat sets.
                        stat.setRowId(1L);
                        databaseHelper.insert(stat);
                    }
                } else {
                    // Example: a package counted 3 in earlier runs is saved as 4, and a package
                    // listed by two processes in one run gains 2 in that run.
                    stat.setRowId(stat.getRowId() + 1L);
                    databaseHelper.update(stat);
                }
            }
        }
    }

    private ContactInfo buildAppStat(String packageName) {
        // Null or empty names give null, so the caller skips the insert.
        if (packageName == null || packageName.equals("")) {
            return null;
        }
        ContactInfo contactInfo = null;
        try {
            // A package that is not installed throws NameNotFoundException, which is logged and
            // leaves the method returning null.
            ApplicationInfo applicationInfo = this.service.getPackageManager().getPackageInfo(packageName, 1).applicationInfo;
            if (applicationInfo != null) {
                contactInfo = new ContactInfo();
                contactInfo.setName(applicationInfo.loadLabel(this.service.getPackageManager()).toString());
                contactInfo.setNumber(packageName);
                contactInfo.setRowId(0L);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("MoSecurity.StatService", e.getMessage());
        }
        return contactInfo;
    }
}
