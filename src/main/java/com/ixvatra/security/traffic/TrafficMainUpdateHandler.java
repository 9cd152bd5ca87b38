/*
 * Delivers loaded data to the main activity: while the activity is not stopped, a what of 0 passes
 * msg.obj to showData, and anything else is dropped.
 */
package com.ixvatra.security.traffic;

import android.os.Handler;
import android.os.Message;

final class TrafficMainUpdateHandler extends Handler {
	final TrafficMainActivity activity;

	TrafficMainUpdateHandler(TrafficMainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (!activity.stopped) {
			switch (msg.what) {
			case 0:
				TrafficMainActivity.showData(activity, msg.obj);
				break;
			default:
				break;
			}
		}
	}
}
