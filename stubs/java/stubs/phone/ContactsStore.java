package stubs.phone;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/**
 * Stands in for the phone's contacts store (authority com.android.contacts), which Robolectric
 * does not have: the contacts' phone numbers (content://com.android.contacts/data/phones, columns
 * display_name and data1 = the number) and the number lookup
 * (content://com.android.contacts/phone_lookup/NUMBER, columns _id, display_name, number; a row
 * per stored number that PhoneNumberUtils.compare matches).
 * For the cloud backup it also keeps whole contacts the ContactsContract way: raw contacts
 * (content://com.android.contacts/raw_contacts, _id and contact_id; each raw contact is its own
 * contact), their data rows (content://com.android.contacts/data: raw_contact_id, contact_id,
 * mimetype, data1-data4; a data row's display_name is its contact's name) and the contacts
 * (content://com.android.contacts/contacts: _id, display_name from the name rows). Phone rows of
 * contacts show in data/phones and the lookup as well.
 */
public class ContactsStore extends SqliteStore {

	private static final String[] LOOKUP_COLUMNS = { "_id", "display_name", "number" };

	public ContactsStore() {
		super("phones", "display_name TEXT, data1 TEXT, raw_contact_id INTEGER, contact_id INTEGER,"
				+ " mimetype TEXT, data2 TEXT, data3 TEXT, data4 TEXT");
	}

	/** Registers the store under its real authority for the running test. */
	public static ContactsStore register() {
		return Robolectric.setupContentProvider(ContactsStore.class, "com.android.contacts");
	}

	private static final String RAW = "raw_contact", NAME = "vnd.android.cursor.item/name";

	@Override
	String where(Uri uri) {
		if (uri.getPathSegments().equals(Arrays.asList("data"))) {
			return "mimetype IS NOT '" + RAW + "'";
		}
		if (!uri.getPathSegments().equals(Arrays.asList("data", "phones"))) {
			throw new IllegalArgumentException("unknown uri " + uri);
		}
		return "mimetype IS NULL OR mimetype = 'vnd.android.cursor.item/phone_v2'";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if (uri.getPathSegments().equals(Arrays.asList("raw_contacts"))) {
			long id = db().insert("phones", null, values("mimetype", RAW));
			db().execSQL("UPDATE phones SET raw_contact_id = _id, contact_id = _id WHERE _id = ?", new Object[] { id });
			return ContentUris.withAppendedId(uri, id);
		}
		if (uri.getPathSegments().equals(Arrays.asList("data"))) {
			values = new ContentValues(values);
			values.put("contact_id", values.getAsLong("raw_contact_id"));
			// Rows added before the contact's name row keep their own data1 as display_name, while
			// the real provider renames the whole contact.
			Cursor name = db().rawQuery("SELECT data1 FROM phones WHERE contact_id = ? AND mimetype = ?",
					new String[] { values.getAsString("raw_contact_id"), NAME });
			values.put("display_name", name.moveToFirst() ? name.getString(0) : values.getAsString("data1"));
			name.close();
		}
		return super.insert(uri, values);
	}

	private static ContentValues values(String key, String value) {
		ContentValues values = new ContentValues();
		values.put(key, value);
		return values;
	}

	private Cursor view(String table, String[] projection, String selection, String[] selectionArgs) {
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables(table);
		return builder.query(db(), projection, selection, selectionArgs, null, null, null);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		List<String> segments = uri.getPathSegments();
		if (segments.equals(Arrays.asList("contacts"))) {
			return view("(SELECT contact_id AS _id, data1 AS display_name FROM phones WHERE mimetype = '" + NAME + "')",
					projection, selection, selectionArgs);
		}
		if (segments.equals(Arrays.asList("raw_contacts"))) {
			return view("(SELECT _id, contact_id FROM phones WHERE mimetype = '" + RAW + "')", projection, selection,
					selectionArgs);
		}
		if (segments.size() != 2 || !"phone_lookup".equals(segments.get(0))) {
			return super.query(uri, projection, selection, selectionArgs, sortOrder);
		}
		String[] columns = projection != null ? projection : LOOKUP_COLUMNS;
		MatrixCursor result = new MatrixCursor(columns);
		// Here _id is the data row's id, while in the real phone lookup it is the contact's id.
		Cursor rows = db().query("phones", new String[] { "_id", "display_name", "data1" }, null, null, null, null, null);
		while (rows.moveToNext()) {
			if (PhoneNumberUtils.compare(rows.getString(2), segments.get(1))) {
				MatrixCursor.RowBuilder row = result.newRow();
				for (String column : columns) {
					int index = Arrays.asList(LOOKUP_COLUMNS).indexOf(column);
					// An unknown projection column gives null here, while the real provider
					// throws.
					row.add(index < 0 ? null : rows.getString(index));
				}
			}
		}
		rows.close();
		return result;
	}
}
