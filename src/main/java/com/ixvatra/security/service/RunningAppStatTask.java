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
            for (String str : it.next().pkgList) {
                ContactInfo stat = databaseHelper.query(str);
                if (stat == null) {
                    stat = buildAppStat(str);
                    if (stat != null) {
                        stat.setRowId(1L);
                        databaseHelper.insert(stat);
                    }
                } else {
                    stat.setRowId(stat.getRowId() + 1L);
                    databaseHelper.update(stat);
                }
            }
        }
    }

    private ContactInfo buildAppStat(String str) {
        if (str == null || str.equals("")) {
            return null;
        }
        ContactInfo contactInfo = null;
        try {
            ApplicationInfo applicationInfo = this.service.getPackageManager().getPackageInfo(str, 1).applicationInfo;
            if (applicationInfo != null) {
                contactInfo = new ContactInfo();
                contactInfo.setName(applicationInfo.loadLabel(this.service.getPackageManager()).toString());
                contactInfo.setNumber(str);
                contactInfo.setRowId(0L);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("MoSecurity.StatService", e.getMessage());
        }
        return contactInfo;
    }
}
