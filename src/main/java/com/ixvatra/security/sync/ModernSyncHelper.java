/*
 * Implements SyncHelper on ContactsContract. There, each phone, email, address and organization is
 * a Data row whose MIME type gives its kind. Lookups match CONTACT_ID, MIMETYPE and DATA1 through
 * the base queryId, which gives the first _id or "-1". Writes need a raw contact id. insertName
 * therefore creates a raw contact, adds the name as a Data row and reads back the aggregate
 * contact id. The other inserts map that contact id back to a raw contact before adding their Data
 * rows.
 */
package com.ixvatra.security.sync;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

/**
 * Contacts through ContactsContract (Android 2.0 and later).
 */
public final class ModernSyncHelper extends SyncHelper {
	/**
	 * queryDetails indexes this array with the SyncHelper KIND constants 0 to 3, so its order must
	 * stay phone, email, address, organization.
	 */
	private static final String[] MIMES = { Phone.CONTENT_ITEM_TYPE, Email.CONTENT_ITEM_TYPE,
			StructuredPostal.CONTENT_ITEM_TYPE, Organization.CONTENT_ITEM_TYPE };

	@Override
	public Cursor queryContacts() {
		return resolver.query(Contacts.CONTENT_URI, new String[] { Contacts._ID, Contacts.DISPLAY_NAME }, null, null, null);
	}

	@Override
	public String queryContactId(final String name) {
		return queryId(Contacts.CONTENT_URI, Contacts.DISPLAY_NAME + "=?", new String[] { name });
	}

	private String queryDataId(final String contactId, final String mime, final String value) {
		return queryId(Data.CONTENT_URI, Data.CONTACT_ID + "=? AND " + Data.MIMETYPE + "=? AND " + Data.DATA1 + "=?",
				new String[] { contactId, mime, value });
	}

	@Override
	public String queryAddressId(final String contactId, final String address) {
		return queryDataId(contactId, StructuredPostal.CONTENT_ITEM_TYPE, address);
	}

	@Override
	public String queryPhoneId(final String contactId, final String number) {
		return queryDataId(contactId, Phone.CONTENT_ITEM_TYPE, number);
	}

	@Override
	public String queryEmailId(final String contactId, final String email) {
		return queryDataId(contactId, Email.CONTENT_ITEM_TYPE, email);
	}

	@Override
	public String queryOrgId(final String contactId, final String org, final String title) {
		// Organizations also match on the title in DATA4, the column insertData writes the title
		// to.
		return queryId(Data.CONTENT_URI, Data.CONTACT_ID + "=? AND " + Data.MIMETYPE + "=? AND " + Data.DATA1
				+ "=? AND " + Data.DATA4 + "=?", new String[] { contactId, Organization.CONTENT_ITEM_TYPE, org, title });
	}

	@Override
	protected long insertName(final String name) {
		// Creates a raw contact with no values set. Its id comes from the last path segment of the
		// returned URI.
		final Uri raw = resolver.insert(RawContacts.CONTENT_URI, new ContentValues());
		final long rawId = Long.parseLong(raw.getLastPathSegment());
		// The name goes into DATA1, which for StructuredName is the display name.
		insertData(rawId, StructuredName.CONTENT_ITEM_TYPE, name, null, null, null);
		// The aggregate contact id differs from the raw id. It is read from the raw contact's row
		// because lookups and the other inserts work with contact ids.
		final Cursor c = resolver.query(RawContacts.CONTENT_URI, new String[] { RawContacts.CONTACT_ID },
				RawContacts._ID + "=?", new String[] { String.valueOf(rawId) }, null);
		try {
			c.moveToFirst();
			return c.getLong(0);
		} finally {
			c.close();
		}
	}

	@Override
	public void insertAddress(final long contactId, final String address, final String type, final String detail) {
		insertData(rawId(contactId), StructuredPostal.CONTENT_ITEM_TYPE, address, type, detail, null);
	}

	@Override
	public void insertPhone(final long contactId, final String number, final String type) {
		insertData(rawId(contactId), Phone.CONTENT_ITEM_TYPE, number, type, null, null);
	}

	@Override
	public void insertEmail(final long contactId, final String email, final String type) {
		insertData(rawId(contactId), Email.CONTENT_ITEM_TYPE, email, type, null, null);
	}

	@Override
	public void insertOrg(final long contactId, final String org, final String title, final String type) {
		// Arguments: the company goes to DATA1, the type to DATA2, no label, and the title to
		// DATA4.
		insertData(rawId(contactId), Organization.CONTENT_ITEM_TYPE, org, type, null, title);
	}

	// data1 value, data2 type, data3 label (the address detail), data4 title
	private void insertData(final long rawId, final String mime, final String value, final String type,
			final String label, final String title) {
		final ContentValues v = new ContentValues();
		v.put(Data.RAW_CONTACT_ID, rawId);
		v.put(Data.MIMETYPE, mime);
		v.put(Data.DATA1, value);
		v.put(Data.DATA2, type);
		v.put(Data.DATA3, label);
		v.put(Data.DATA4, title);
		resolver.insert(Data.CONTENT_URI, v);
	}

	private long rawId(final long contactId) {
		// Uses the first raw contact of the contact. With none, queryId gives "-1", which parses
		// to the raw id -1.
		return Long.parseLong(queryId(RawContacts.CONTENT_URI, RawContacts.CONTACT_ID + "=?",
				new String[] { String.valueOf(contactId) }));
	}

	@Override
	protected String[][] queryDetails(final long contactId, final int kind) {
		// The third column is DATA3 (the detail) for addresses and DATA4 for every other kind,
		// which holds the title for organizations.
		final String extra = kind == KIND_ADDRESS ? Data.DATA3 : Data.DATA4;
		final Cursor c = resolver.query(Data.CONTENT_URI, new String[] { Data.DATA1, Data.DATA2, extra },
				Data.CONTACT_ID + "=? AND " + Data.MIMETYPE + "=?", new String[] { String.valueOf(contactId), MIMES[kind] }, null);
		// A null cursor gives an empty array, so no keys are written for this kind.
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
