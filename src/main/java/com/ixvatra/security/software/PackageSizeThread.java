/*
 * Requests the size of every app entry in manager.allItems through
 * PackageManager.getPackageSizeInfo, which is found by reflection. Each result comes back through
 * PackageStatsObserverStub and reaches the handler as message 11.
 */
package com.ixvatra.security.software;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.daltevex.mosecurity.model.LookupResult;

import java.lang.reflect.Method;
import java.util.ArrayList;

final class PackageSizeThread extends Thread {
    final SoftwareManager2 manager;
    Handler handler;

    public PackageSizeThread(final SoftwareManager2 manager, final Handler handler) {
        super();
        this.manager = manager;
        this.handler = handler;
    }

    /**
     * Because start is overridden without calling super.start, this loop runs on the thread that
     * calls start and no new thread is launched.
     */
    public final void start() {
        final PackageManager packageManager = manager.getPackageManager();
        Method method = null;
        // getPackageSizeInfo 为隐藏接口，通过反射调用
        try {
            method = packageManager.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // n counts apps only and skips the -1 and -2 headers: for [-2, B, A, -1, S], B gets 0, A
        // gets 1 and S gets 2.
        int n = 0;
        for (final LookupResult lookupResult : (ArrayList<LookupResult>) manager.allItems) {
            if (lookupResult.getCode() != -1 && lookupResult.getCode() != -2) {
                final String number = lookupResult.getContact().getNumber();
                try {
                    // If the reflective lookup failed, method is null and each invoke throws; the
                    // catch logs the error and the loop moves on without a size for that app.
                    method.invoke(packageManager, number, new PackageStatsObserverStub(this, n, lookupResult));
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                }
                n++;
            }
        }
    }
}
