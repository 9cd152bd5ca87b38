package com.ixvatra.security.traffic;

import android.view.View;

/**
 * Delegates every click, whatever view it comes from, to showUsedTrafficDialog of the activity.
 */
final class TrafficMainClickListener implements View.OnClickListener {
	final TrafficMainActivity activity;

	TrafficMainClickListener(TrafficMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		TrafficMainActivity.showUsedTrafficDialog(activity);
	}
}
