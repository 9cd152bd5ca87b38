package com.ixvatra.security.traffic;

import android.graphics.drawable.Drawable;

/**
 * One app's entry in traffic lists: label, icon, bytes used and last-used time, as sorted by the
 * comparators.
 */
public final class AppTraffic {
	public long lastUsedTime;
	Drawable icon;
	public String label;
	public long usedBytes;
	final TrafficDatabase database;

	public AppTraffic(TrafficDatabase database) {
		this.database = database;
	}
}
