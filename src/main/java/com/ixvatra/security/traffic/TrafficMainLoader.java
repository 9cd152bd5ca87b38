package com.ixvatra.security.traffic;

/**
 * Runnable that hands the activity's load work to loadData, so it can run off the UI thread.
 */
final class TrafficMainLoader implements Runnable {
	final TrafficMainActivity activity;

	TrafficMainLoader(TrafficMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		TrafficMainActivity.loadData(this.activity);
	}
}
