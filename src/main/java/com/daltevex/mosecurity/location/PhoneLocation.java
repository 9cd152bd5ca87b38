package com.daltevex.mosecurity.location;

import android.content.Context;

import com.ixvatra.security.phone.PhoneNumberLookup;

/**
 * Region or label of a phone number, from the number tables of PhoneNumberLookup.
 */
public final class PhoneLocation {

	private static PhoneLocation instance;

	public static synchronized PhoneLocation getInstance(Context context) {
		if (instance == null)
			instance = new PhoneLocation();
		return instance;
	}

	public String getLocation(String number, String fallback) {
		return queryLocation(number, fallback);
	}

	public static String queryLocation(String number, String fallback) {
		String location = PhoneNumberLookup.resolveRegion(number);
		if (location == null)
			location = PhoneNumberLookup.getNumberLabel(number);
		return location == null ? fallback : location;
	}
}
