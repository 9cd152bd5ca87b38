/*
 * Sorts AppTraffic entries by mobile bytes alone and ignores Wi-Fi; every element must be an
 * AppTraffic, or the cast throws.
 */
package com.ixvatra.security.traffic;

import java.util.Comparator;

/**
 * Orders apps by mobileBytes, largest first.
 */
final class TrafficComparator implements Comparator {
	@Override
	public final int compare(Object obj1, Object obj2) {
		AppTraffic app1 = (AppTraffic) obj1;
		AppTraffic app2 = (AppTraffic) obj2;
		// The arguments are swapped so the larger count comes first; equal counts compare as 0.
		return Long.compare(app2.mobileBytes, app1.mobileBytes);
	}

	private static int compareApps(AppTraffic app1, AppTraffic app2) {
		return Long.compare(app2.mobileBytes, app1.mobileBytes);
	}
}
