/*
 * Pairs a result code with an optional ContactInfo from a contact lookup.
 */
package com.daltevex.mosecurity.model;

public final class LookupResult {
	public static final int RESULT_FOUND = 1;
	public static final int RESULT_CREATED = 2;
	public static final int RESULT_NOT_FOUND = -1;
	public static final int RESULT_ERROR = -2;

	private ContactInfo contact;
	private int code;

	/**
	 * The code comes first and the contact second, and neither is checked.
	 */
	public LookupResult(int code, ContactInfo contact) {
		this.contact = contact;
		this.code = code;
	}

	public final ContactInfo getContact() {
		return contact;
	}

	public final int getCode() {
		return code;
	}
}
