package com.ixvatra.security.sync;

import android.content.ContentResolver;
import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes the phone's contacts for the cloud backup. A backup entry is a JSON object: FN
 * (name), TEL/TTYPE, EMAIL/ETYPE, ADR/ATYPE/ADETAIL, ORG/OTITLE/OTYPE; multiple values are joined
 * with ";" and matched by index. Lookups give "-1" when nothing matches.
 */
public abstract class SyncHelper {
	protected ContentResolver resolver;

	public final void setContentResolver(final ContentResolver resolver) {
		this.resolver = resolver;
	}

	/** One row a contact: its id in column 0 and its name in column 1. */
	public abstract Cursor queryContacts();

	public abstract String queryContactId(String name);

	public abstract String queryAddressId(String contactId, String address);

	public abstract String queryPhoneId(String contactId, String number);

	public abstract String queryEmailId(String contactId, String email);

	public abstract String queryOrgId(String contactId, String org, String title);

	public abstract void insertAddress(long contactId, String address, String type, String detail);

	public abstract void insertPhone(long contactId, String number, String type);

	public abstract void insertEmail(long contactId, String email, String type);

	public abstract void insertOrg(long contactId, String org, String title, String type);

	/** Creates a contact with this name and returns its id. */
	protected abstract long insertName(String name);

	/** The rows of one kind of a contact: {value, type, extra} each. */
	protected abstract String[][] queryDetails(long contactId, int kind);

	/**
	 * The kind codes passed to queryDetails.
	 */
	protected static final int KIND_PHONE = 0, KIND_EMAIL = 1, KIND_ADDRESS = 2, KIND_ORG = 3;

	/** The fields as ContactRestoreTask fills them from a backup entry. */
	public final void insertContact(final SyncAccountInfo info) {
		// The contact is created first so every detail row gets its id. It is created even when
		// every list is empty.
		final long id = insertName(info.getNickname());
		final String[] phones = split(info.getAddress()), ptypes = split(info.getDeviceId());
		// Values pair with types by index, and one without a type is dropped. For example, three
		// numbers with two types insert two phones.
		for (int i = 0; i < phones.length && i < ptypes.length; i++)
			insertPhone(id, phones[i], ptypes[i]);
		final String[] emails = split(info.getToken()), etypes = split(info.getRegion());
		for (int i = 0; i < emails.length && i < etypes.length; i++)
			insertEmail(id, emails[i], etypes[i]);
		final String[] addrs = split(info.getAvatarUrl()), atypes = split(info.getEmail());
		final String[] details = split(info.getPassword());
		for (int i = 0; i < addrs.length && i < atypes.length; i++)
			insertAddress(id, addrs[i], atypes[i], i < details.length ? details[i] : null);
		final String[] orgs = split(info.getGender()), titles = split(info.getBirthday());
		final String[] otypes = split(info.getSignature());
		for (int i = 0; i < orgs.length && i < otypes.length; i++)
			insertOrg(id, orgs[i], i < titles.length ? titles[i] : null, otypes[i]);
	}

	/**
	 * The cursor must sit on a row of queryContacts.
	 */
	public final JSONObject toJson(final Cursor cursor) throws JSONException {
		final long id = cursor.getLong(0);
		final JSONObject item = new JSONObject();
		item.put("FN", cursor.getString(1));
		put(item, queryDetails(id, KIND_PHONE), "TEL", "TTYPE", null);
		put(item, queryDetails(id, KIND_EMAIL), "EMAIL", "ETYPE", null);
		put(item, queryDetails(id, KIND_ADDRESS), "ADR", "ATYPE", "ADETAIL");
		// For organisations, the extra column is the title and is written under OTITLE.
		put(item, queryDetails(id, KIND_ORG), "ORG", "OTYPE", "OTITLE");
		return item;
	}

	// Types and extras are written as "0" / left out when missing, so the lists stay aligned.
	private static void put(final JSONObject item, final String[][] rows, final String valueKey,
			final String typeKey, final String extraKey) throws JSONException {
		// With no rows the keys are left out, and on restore split turns a missing value into no
		// entries.
		if (rows.length == 0)
			return;
		final StringBuilder values = new StringBuilder(), types = new StringBuilder(), extras = new StringBuilder();
		boolean allExtras = true;
		for (int i = 0; i < rows.length; i++) {
			final String sep = i == 0 ? "" : ";";
			values.append(sep).append(rows[i][0]);
			types.append(sep).append(rows[i][1] == null ? "0" : rows[i][1]);
			// Extras are written only when every row has a non-empty one. If even one is missing,
			// the whole key is left out, so that no list is shifted.
			allExtras &= rows[i][2] != null && rows[i][2].length() > 0;
			extras.append(sep).append(rows[i][2]);
		}
		item.put(valueKey, values.toString());
		item.put(typeKey, types.toString());
		if (extraKey != null && allExtras)
			item.put(extraKey, extras.toString());
	}

	private static String[] split(final String s) {
		// null or "" gives no items. String.split drops trailing empty parts but keeps inner ones,
		// so "a;;b" gives three items.
		return s == null || s.length() == 0 ? new String[0] : s.split(";");
	}

	/**
	 * Returns the _id of the first matching row, or "-1" when there is no row or no cursor.
	 */
	protected final String queryId(final android.net.Uri uri, final String selection, final String[] args) {
		final Cursor c = resolver.query(uri, new String[] { "_id" }, selection, args, null);
		if (c == null)
			return "-1";
		try {
			return c.moveToFirst() ? String.valueOf(c.getLong(0)) : "-1";
		} finally {
			c.close();
		}
	}
}
