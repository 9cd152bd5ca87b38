package com.ixvatra.security.traffic;

import java.util.Comparator;

/**
 * Orders apps by most recent lastUsedTime first; the long difference is cut to int, so its sign
 * holds only for small gaps.
 */
final class LastUsedComparator implements Comparator {
	@Override
	public final int compare(Object obj1, Object obj2) {
		AppTraffic app1 = (AppTraffic) obj1;
		AppTraffic app2 = (AppTraffic) obj2;
		return (int) (app2.lastUsedTime - app1.lastUsedTime);
	}

	private static int compareApps(AppTraffic app1, AppTraffic app2) {
		return (int) (app2.lastUsedTime - app1.lastUsedTime);
	}
}
