package com.daltevex.mosecurity.location;

/**
 * Lets the main screen's app-name tip through once a run: the first ask passes, later ones are
 * blocked.
 */
public final class LocationUtil {

	private static boolean asked;

	private LocationUtil() {
	}

	public static synchronized boolean isBlocked() {
		// Read and set under the class lock together, so only the first caller of the run sees
		// false.
		boolean blocked = asked;
		asked = true;
		return blocked;
	}
}
