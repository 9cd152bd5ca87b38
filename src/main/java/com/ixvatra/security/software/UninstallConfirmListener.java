/*
 * Starts a root uninstall of the selected app once the user confirms. It looks up the entry at
 * manager.selectedPosition in allAdapter and gives RootManager the APK path and data directory
 * recorded by the scan. It then schedules SystemUninstallTask on a new background HandlerThread.
 * If root is unavailable, it shows dialog 4 instead.
 */
package com.ixvatra.security.software;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.HandlerThread;

import com.daltevex.mosecurity.model.ContactInfo;
import com.daltevex.mosecurity.model.LookupResult;
import com.ixvatra.security.malware.RootManager;

final class UninstallConfirmListener implements DialogInterface.OnClickListener {
    final SoftwareManager2 manager;

    UninstallConfirmListener(final SoftwareManager2 manager) {
        this.manager = manager;
    }

    public final void onClick(final DialogInterface dialog, final int which) {
        // If root is not yet granted but is available, root is requested and the task waits 1000
        // ms. If root is already granted, root is requested again and the task waits 2000 ms.
        if (!RootManager.getInstance().isRootGranted()) {
            if (RootManager.getInstance().isRootAvailable()) {
                RootManager.getInstance().requestRoot();
                LookupResult appInfo = manager.allAdapter.getAppInfo(manager.selectedPosition);
                ContactInfo app = appInfo.getContact();
                RootManager.getInstance().setSourceDir(app.getKeyword());
                RootManager.getInstance().setDataDir(app.getPinyin());
                // 在后台线程中延迟执行卸载
                HandlerThread handlerThread = new HandlerThread("systemUninstall");
                handlerThread.start();
                new Handler(handlerThread.getLooper()).postDelayed(new SystemUninstallTask(manager, appInfo), 1000);
                return;
            }
            // Reached only when root is neither granted nor available, so nothing is uninstalled.
            manager.showDialog(4);
            return;
        }
        RootManager.getInstance().requestRoot();
        LookupResult appInfo = manager.allAdapter.getAppInfo(manager.selectedPosition);
        ContactInfo app = appInfo.getContact();
        RootManager.getInstance().setSourceDir(app.getKeyword());
        RootManager.getInstance().setDataDir(app.getPinyin());
        HandlerThread handlerThread = new HandlerThread("systemUninstall");
        handlerThread.start();
        new Handler(handlerThread.getLooper()).postDelayed(new SystemUninstallTask(manager, appInfo), 2000);
    }
}
