/*
 * Listens for connectivity events from the event dispatcher. register adds one shared instance at
 * normal priority, and each connectivity event stores its data as the static context and queries
 * network availability.
 */
package com.ixvatra.security.service;

import android.content.Context;
import android.util.Log;

import com.ixvatra.security.monitor.EventDispatcher;
import com.ixvatra.security.monitor.EventListener;
import com.ixvatra.security.util.NetworkUtils;

public final class ReportServiceMonitor implements EventListener {
    private static final String TAG = "ReportServiceMonitor";
    private static ReportServiceMonitor instance;
    private static Context context;
    private static boolean registered = false;

    @Override
    public final int onEvent(int type, Object data, Object ret) {
        if (type == EventDispatcher.TYPE_CONNECTIVITY) {
            Log.d(TAG, "monitorNotify");
            // The event data is cast to Context, so a connectivity event must carry a Context or
            // the cast throws ClassCastException.
            context = (Context) data;
            NetworkUtils.isNetworkAvailable(context);
        }
        // Every event type, connectivity or not, gets RESULT_DEFER back.
        return EventDispatcher.RESULT_DEFER;
    }

    public static synchronized void register() {
        // The registered flag turns later calls into no-ops, so the listener is added to the
        // dispatcher at most once per process, and synchronized stops two threads from both adding
        // it.
        if (!registered) {
            registered = true;
            if (instance == null) {
                instance = new ReportServiceMonitor();
                EventDispatcher.getInstance().register(EventDispatcher.TYPE_CONNECTIVITY, instance, EventDispatcher.PRIORITY_NORMAL);
            }
        }
    }
}
