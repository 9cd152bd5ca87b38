package com.ixvatra.security.traffic;

/**
 * Runnable that hands the activity's load work to access$400, so it can run off the UI thread.
 */
final class TrafficMainLoader implements Runnable {
	final TrafficMainActivity activity;

	TrafficMainLoader(TrafficMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		TrafficMainActivity.access$400(this.activity);
	}
}
