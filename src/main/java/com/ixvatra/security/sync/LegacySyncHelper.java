/*
 * Implements the SyncHelper reads and writes on the old Contacts provider. There, phones and
 * organizations have their own tables, while emails and postal addresses share ContactMethods and
 * are told apart by KIND. Every id lookup goes through the base queryId, so it gives the first
 * matching _id as a string or "-1". insertName must run first, because the other inserts need the
 * person id it returns. Phones and contact methods are inserted under the person's URI, and
 * organizations go to their own table with PERSON_ID set.
 */
package com.ixvatra.security.sync;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Contacts;
import android.provider.Contacts.ContactMethods;
import android.provider.Contacts.Organizations;
import android.provider.Contacts.People;
import android.provider.Contacts.Phones;

/**
 * Contacts through the old Contacts provider (before Android 2.0).
 */
@SuppressWarnings("deprecation")
public final class LegacySyncHelper extends SyncHelper {

	@Override
	public Cursor queryContacts() {
		// The column order (id, then name) matches what SyncHelper.toJson reads: getLong(0) and
		// getString(1).
		return resolver.query(People.CONTENT_URI, new String[] { People._ID, People.NAME }, null, null, null);
	}

	@Override
	public String queryContactId(final String name) {
		return queryId(People.CONTENT_URI, People.NAME + "=?", new String[] { name });
	}

	private String queryMethodId(final String contactId, final int kind, final String data) {
		// Address and email lookups share this query, and only the kind value differs.
		return queryId(ContactMethods.CONTENT_URI, ContactMethods.PERSON_ID + "=? AND " + ContactMethods.KIND + "=? AND "
				+ ContactMethods.DATA + "=?", new String[] { contactId, String.valueOf(kind), data });
	}

	@Override
	public String queryAddressId(final String contactId, final String address) {
		return queryMethodId(contactId, Contacts.KIND_POSTAL, address);
	}

	@Override
	public String queryPhoneId(final String contactId, final String number) {
		return queryId(Phones.CONTENT_URI, Phones.PERSON_ID + "=? AND " + Phones.NUMBER + "=?",
				new String[] { contactId, number });
	}

	@Override
	public String queryEmailId(final String contactId, final String email) {
		return queryMethodId(contactId, Contacts.KIND_EMAIL, email);
	}

	@Override
	public String queryOrgId(final String contactId, final String org, final String title) {
		return queryId(Organizations.CONTENT_URI, Organizations.PERSON_ID + "=? AND " + Organizations.COMPANY
				+ "=? AND " + Organizations.TITLE + "=?", new String[] { contactId, org, title });
	}

	@Override
	protected long insertName(final String name) {
		final ContentValues v = new ContentValues();
		v.put(People.NAME, name);
		// The id is the last path segment of the returned URI, so ".../people/42" gives 42. A null
		// URI from insert throws NullPointerException here.
		return Long.parseLong(resolver.insert(People.CONTENT_URI, v).getLastPathSegment());
	}

	private void insertMethod(final long contactId, final int kind, final String data, final String type, final String label) {
		final ContentValues v = new ContentValues();
		v.put(ContactMethods.KIND, kind);
		v.put(ContactMethods.DATA, data);
		v.put(ContactMethods.TYPE, type);
		v.put(ContactMethods.LABEL, label);
		// Inserting under people/<id>/contact_methods ties the row to the person without putting
		// PERSON_ID in the values.
		resolver.insert(Uri.withAppendedPath(personUri(contactId), People.ContactMethods.CONTENT_DIRECTORY), v);
	}

	/**
	 * For id 42 this gives People.CONTENT_URI followed by "/42".
	 */
	private static Uri personUri(final long contactId) {
		return Uri.withAppendedPath(People.CONTENT_URI, String.valueOf(contactId));
	}

	@Override
	public void insertAddress(final long contactId, final String address, final String type, final String detail) {
		insertMethod(contactId, Contacts.KIND_POSTAL, address, type, detail);
	}

	@Override
	public void insertPhone(final long contactId, final String number, final String type) {
		final ContentValues v = new ContentValues();
		v.put(Phones.NUMBER, number);
		v.put(Phones.TYPE, type);
		resolver.insert(Uri.withAppendedPath(personUri(contactId), People.Phones.CONTENT_DIRECTORY), v);
	}

	@Override
	public void insertEmail(final long contactId, final String email, final String type) {
		// Emails are stored without a label.
		insertMethod(contactId, Contacts.KIND_EMAIL, email, type, null);
	}

	@Override
	public void insertOrg(final long contactId, final String org, final String title, final String type) {
		final ContentValues v = new ContentValues();
		// Organizations are not inserted under the person's URI, so PERSON_ID must be set
		// explicitly.
		v.put(Organizations.PERSON_ID, contactId);
		v.put(Organizations.COMPANY, org);
		v.put(Organizations.TITLE, title);
		v.put(Organizations.TYPE, type);
		resolver.insert(Organizations.CONTENT_URI, v);
	}

	@Override
	protected String[][] queryDetails(final long contactId, final int kind) {
		final String id = String.valueOf(contactId);
		final Cursor c;
		// Each branch projects three columns so that a row becomes {value, type, extra}. For
		// organizations, column 1 is the type and column 2 is the title.
		if (kind == KIND_PHONE)
			c = resolver.query(Phones.CONTENT_URI, new String[] { Phones.NUMBER, Phones.TYPE, Phones.LABEL },
					Phones.PERSON_ID + "=?", new String[] { id }, null);
		else if (kind == KIND_ORG)
			c = resolver.query(Organizations.CONTENT_URI, new String[] { Organizations.COMPANY, Organizations.TYPE,
					Organizations.TITLE }, Organizations.PERSON_ID + "=?", new String[] { id }, null);
		else
			c = resolver.query(ContactMethods.CONTENT_URI, new String[] { ContactMethods.DATA, ContactMethods.TYPE,
					ContactMethods.LABEL }, ContactMethods.PERSON_ID + "=? AND " + ContactMethods.KIND + "=?",
					new String[] { id, String.valueOf(kind == KIND_EMAIL ? Contacts.KIND_EMAIL : Contacts.KIND_POSTAL) }, null);
		// A null cursor gives an empty array, and SyncHelper.put then writes nothing for this
		// kind.
		if (c == null)
			return new String[0][];
		try {
			final String[][] rows = new String[c.getCount()][];
			for (int i = 0; c.moveToNext(); i++)
				rows[i] = new String[] { c.getString(0), c.getString(1), c.getString(2) };
			return rows;
		} finally {
			c.close();
		}
	}
}
