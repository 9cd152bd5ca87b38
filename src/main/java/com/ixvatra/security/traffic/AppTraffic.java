package com.ixvatra.security.traffic;

import android.graphics.drawable.Drawable;

/**
 * One app's entry in traffic lists: label, icon, mobile bytes and Wi-Fi bytes, as sorted by
 * the comparators.
 */
public final class AppTraffic {
	public long wifiBytes;
	Drawable icon;
	public String label;
	public long mobileBytes;
	final TrafficDatabase database;

	public AppTraffic(TrafficDatabase database) {
		this.database = database;
	}
}
