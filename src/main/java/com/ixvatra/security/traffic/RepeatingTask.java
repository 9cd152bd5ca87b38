/*
 * Runs a callback repeatedly on a Handler. schedule stores the token, delay and callback and posts
 * this task after the delay, and each run posts again for as long as the callback returns true;
 * cancel removes any pending run and drops the callback.
 */
package com.ixvatra.security.traffic;

import android.os.Handler;

public final class RepeatingTask implements Runnable {
    private long delayMillis;
    private int token;
    private TickCallback callback;
    private Handler handler;

    public final boolean schedule(int token, long delayMillis, TickCallback callback) {
        if (handler == null) {
            // The Handler is created lazily on the calling thread's Looper, so the first schedule
            // must come from a thread that has one.
            handler = new Handler();
        } else {
            // Rescheduling removes any pending run first, so only one tick chain is active at a
            // time.
            handler.removeCallbacks(this);
        }
        this.delayMillis = delayMillis;
        this.callback = callback;
        this.token = token;
        handler.postDelayed(this, this.delayMillis);
        return true;
    }

    public final void cancel() {
        if (handler != null) {
            handler.removeCallbacks(this);
            handler = null;
        }
        callback = null;
    }

    // Reposts itself for as long as the callback asks to continue
    public final void run() {
        if (callback != null && callback.onTick(token)) {
            handler.postDelayed(this, delayMillis);
        }
    }
}
