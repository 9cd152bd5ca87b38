/*
 * Tick callback that starts MoSecurityService with the manager's context on each tick and returns
 * true. The context comes from ScheduledTaskManager.setContext, and a null context throws on the
 * first tick.
 */
package com.ixvatra.security.service;

import android.content.Intent;

import com.ixvatra.security.traffic.TickCallback;

final class TimerStartServiceCallback implements TickCallback {
    final ScheduledTaskManager manager;

    TimerStartServiceCallback(ScheduledTaskManager scheduledTaskManager) {
        this.manager = scheduledTaskManager;
    }

    @Override
    public final boolean onTick(int i) {
        Intent intent = new Intent(this.manager.context, MoSecurityService.class);
        this.manager.context.startService(intent);
        return true;
    }
}
