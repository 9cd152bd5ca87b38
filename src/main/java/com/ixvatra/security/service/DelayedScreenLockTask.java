/*
 * Runnable that starts the screen lock after a fixed pause; StartupReceiver uses it at boot when
 * the SIM serial cannot be read yet.
 */
package com.ixvatra.security.service;

import android.content.Context;

final class DelayedScreenLockTask implements Runnable {
    final Context context;
    final StartupReceiver receiver;

    DelayedScreenLockTask(StartupReceiver startupReceiver, Context context) {
        this.receiver = startupReceiver;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            // Waits 15000 ms (15 seconds); an interrupt only ends the wait early, and the lock
            // still starts.
            Thread.sleep(15000L);
        } catch (InterruptedException e) {
        }
        StartupReceiver.startScreenLock(this.context);
    }
}
