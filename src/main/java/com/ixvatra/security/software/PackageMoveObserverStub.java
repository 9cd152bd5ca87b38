/*
 * Receives package move results from the package manager and writes the return code or status to
 * the log under the IPackageMoveObserver tag. Nothing is passed back to the manager.
 */
package com.ixvatra.security.software;

import android.content.pm.IPackageMoveObserver;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

/**
 * 处理移动程序时的返回结果
 */
final class PackageMoveObserverStub extends IPackageMoveObserver.Stub {
    final SoftwareManager2 manager;

    PackageMoveObserverStub(final SoftwareManager2 manager) {
        this.manager = manager;
    }

    public final IBinder asBinder() {
        return null;
    }

    public final void packageMoved(final String string, final int returnCode) {
        Log.d("IPackageMoveObserver", returnCode + "");
    }

    /**
     * Move creation is ignored; only status changes are logged.
     */
    public final void onCreated(final int moveId, final Bundle extras) {
    }

    public final void onStatusChanged(final int moveId, final int status, final long estMillis) {
        Log.d("IPackageMoveObserver", status + "");
    }
}
