package com.drarivik.kinghelper.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * The contacts lookup by phone number: append the encoded number to PHONE_FILTER_URI.
 */
public final class ContactsCompat {

	public static final Uri PHONE_FILTER_URI = ContactsContract.PhoneLookup.CONTENT_FILTER_URI;

	private ContactsCompat() {
	}

	/**
	 * Returns the display name of the first matching contact, or null when none matches.
	 */
	public static String queryContact(ContentResolver resolver, Uri uri) {
		Cursor cursor = null;
		try {
			cursor = resolver.query(uri, new String[] {ContactsContract.PhoneLookup.DISPLAY_NAME},
					null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				String name = cursor.getString(0);
				// A match with no name gives "", so callers can still tell a match from no match,
				// which is null.
				return name == null ? "" : name;
			}
		} catch (Exception e) {
			// A failing query is logged and read as no match.
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				// Closed on every path, including the early return of a match.
				cursor.close();
			}
		}
		return null;
	}
}
