package com.daltevex.mosecurity.model;

import android.content.Context;

import com.drarivik.kinghelper.util.AddressUtils;
import com.daltevex.mosecurity.location.PhoneLocation;
import com.ixvatra.security.phone.PhoneNumberLookup;

import java.io.Serializable;
import java.util.WeakHashMap;

/**
 * A phone number with a lazily computed location label and a cached normalized display form.
 */
public final class PhoneNumber implements Serializable {
	private static final long serialVersionUID = -3247034319269695912L;

	/**
	 * Keys are the raw number strings. With WeakHashMap, entries can disappear once no other code
	 * holds that String, and then they are recomputed. The map is not synchronized, so concurrent
	 * calls may corrupt it.
	 */
	private final static WeakHashMap<String,String> normalizedNumberCache = new WeakHashMap<String, String>(8);

	/**
	 * Raw number is null. Callers that call equals or hashCode on getRawNumber() throw for this
	 * value.
	 */
	public static final PhoneNumber EMPTY = new PhoneNumber(null);

	private final String rawNumber;
	private PhoneNumberLookup locator;
	/**
	 * Once set, the location is reused and is never recomputed, even when it came from the
	 * fallback label.
	 */
	private volatile String cachedLocation;

	public PhoneNumber(String rawNumber) {
		this.rawNumber = rawNumber;
	}

	public final String getRawNumber() {
		return rawNumber;
	}

	private String resolveLabel(Context context, String ccLink) {
		if (cachedLocation == null) {
			cachedLocation =PhoneLocation.getInstance(context).getLocation(getNormalizedNumber(), ccLink);
		}
		return cachedLocation;
	}

	public final String getLocation() {
		if (cachedLocation == null) {
			// A region match is preferred. Otherwise the label lookup is used, which may itself
			// return null and lead to another attempt on the next call.
			// The region ranges are six-digit prefixes, so only the first six digits are looked up.
			final String l = PhoneNumberLookup.resolveRegion(rawNumber != null && rawNumber.length() > 6
					? rawNumber.substring(0, 6) : rawNumber);
			if (l != null) {
				this.cachedLocation = l;
			} else {
				this.cachedLocation = PhoneNumberLookup.getNumberLabel(rawNumber);
			}
		}
		return this.cachedLocation;
	}

	public final String getNormalizedNumber() {
		String n = normalizedNumberCache.get(rawNumber);
		if (n == null) {
			n = AddressUtils.normalizeNumber(rawNumber);
			normalizedNumberCache.put(rawNumber, n);
		}
		return n;
	}
}
