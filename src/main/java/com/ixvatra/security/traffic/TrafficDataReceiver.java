/*
 * Asks the main traffic activity to refresh when it receives the updateTrafficMainData action. It
 * ignores other actions, and ignores broadcasts that arrive after the activity sets its stopped
 * flag.
 */
package com.ixvatra.security.traffic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TrafficDataReceiver extends BroadcastReceiver {
	final TrafficMainActivity activity;

	TrafficDataReceiver(TrafficMainActivity activity) {
		this(activity, (byte) 0);
	}

	private TrafficDataReceiver(TrafficMainActivity activity, byte marker) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (!activity.stopped &&
				intent.getAction().equals("updateTrafficMainData")) {
			activity.refreshData();
		}
	}
}
