/*
 * Singleton that owns timer jobs. startTimer schedules a RepeatingTask at 30000 ms whose callback
 * starts MoSecurityService with the stored context. startDelayedTimer schedules one at 300000 ms
 * whose callback returns false. setContext must run before the first tick, because the start
 * callback reads the context field.
 */
package com.ixvatra.security.service;

import android.content.Context;
import android.os.Handler;

import com.ixvatra.security.traffic.RepeatingTask;

public final class ScheduledTaskManager {
    private static ScheduledTaskManager instance = null;
    Context context;
    private Handler handler;
    private RepeatingTask timer;

    public static ScheduledTaskManager getInstance() {
        if (instance == null) {
            instance = new ScheduledTaskManager();
        }
        return instance;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    private void cancelTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    public final void startTimer() {
        // Any held timer is cancelled first, so repeated calls leave this manager holding at most
        // one start timer.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        this.timer = new RepeatingTask();
        this.timer.schedule(1, 30000L, new TimerStartServiceCallback(this));
    }

    public final void startDelayedTimer() {
        // This task is not kept in timer, so cancelling the held timer does not touch it.
        new RepeatingTask().schedule(1, 300000L, new TimerStopCallback(this));
    }
}
