package com.daltevex.mosecurity.location;

import android.content.Context;

import com.ixvatra.security.phone.PhoneNumberLookup;

/**
 * The region of a phone number: the region of its six-digit area prefix, else the label of its
 * calling-code or service prefix, else the given default.
 */
public final class PhoneLocation {

	private static PhoneLocation instance;

	private PhoneLocation() {
	}

	/**
	 * The lookup tables are compiled in, so the context is not kept.
	 */
	public static synchronized PhoneLocation getInstance(Context context) {
		// Synchronized so two first callers still share one instance.
		if (instance == null) {
			instance = new PhoneLocation();
		}
		return instance;
	}

	public String getLocation(String number, String defaultLocation) {
		return queryLocation(number, defaultLocation);
	}

	public static String queryLocation(String number, String defaultLocation) {
		if (number == null || number.length() == 0) {
			return defaultLocation;
		}
		String location = null;
		// Numbers shorter than six characters skip the area lookup; "12345" goes straight to
		// getNumberLabel.
		if (number.length() >= 6) {
			location = PhoneNumberLookup.resolveRegion(number.substring(0, 6));
		}
		if (location == null) {
			location = PhoneNumberLookup.getNumberLabel(number);
		}
		// A null or empty number, or both lookups failing, give defaultLocation.
		return location == null ? defaultLocation : location;
	}
}
