/*
 * On every broadcast it receives, it rewinds the task cursor so getCurrent scans from the first
 * module again, then tells the activity the network changed and refreshes it.
 */
package com.ixvatra.security.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NetworkChangeReceiver extends BroadcastReceiver {
    final MainActivity activity;

    NetworkChangeReceiver(MainActivity mainact) {
        this(mainact, (byte) 0);
    }

    private NetworkChangeReceiver(MainActivity mainact, byte b) {
        this.activity = mainact;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        MainTaskManager.getInstance().resetPosition();
        activity.onNetworkChanged();
        activity.refresh();
    }
}
