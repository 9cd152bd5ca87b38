package com.drarivik.kinghelper.util;

/**
 * Brings phone numbers and SMS addresses to one canonical form, used both for matching against
 * the firewall lists and for display: separators are dropped, digits and a leading '+' stay.
 */
public final class AddressUtils {

	private AddressUtils() {
	}

	/**
	 * Returns null for null; an address with no digits (a sender name) is returned trimmed.
	 */
	public static String normalize(String address) {
		if (address == null) {
			return null;
		}
		String trimmed = address.trim();
		StringBuilder sb = new StringBuilder(trimmed.length());
		for (int i = 0; i < trimmed.length(); i++) {
			char c = trimmed.charAt(i);
			// Digits are always kept; space, '-', '(', ')' and '.' are dropped without ending the
			// scan.
			if (c >= '0' && c <= '9') {
				sb.append(c);
			} else if (c == '+' && sb.length() == 0) {
				sb.append(c);
			} else if (c != ' ' && c != '-' && c != '(' && c != ')' && c != '.') {
				// Any other character, including a '+' after the first kept character, means this
				// is not a number: the trimmed input comes back unchanged, e.g. "Bank" or "1+2".
				return trimmed;
			}
		}
		// Example: " +1 (555) 123-4567 " gives "+15551234567"; input made only of separators gives
		// "".
		return sb.toString();
	}

	/**
	 * Like normalize, but null becomes the empty string.
	 */
	public static String normalizeNumber(String number) {
		String n = normalize(number);
		return n == null ? "" : n;
	}

	public static String formatNumber(String number) {
		return normalizeNumber(number);
	}

	public static String formatAddress(String address) {
		return normalizeNumber(address);
	}
}
