/*
 * Tick callback that does nothing but return false on each tick; ScheduledTaskManager hands it to
 * its 300000 ms task.
 */
package com.ixvatra.security.service;

import com.ixvatra.security.traffic.TickCallback;

final class TimerStopCallback implements TickCallback {
    final ScheduledTaskManager manager;

    TimerStopCallback(ScheduledTaskManager scheduledTaskManager) {
        this.manager = scheduledTaskManager;
    }

    @Override
    public final boolean onTick(int i) {
        return false;
    }
}
