package stubs.phone;

import android.database.Cursor;
import android.database.MatrixCursor;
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
 */
public class ContactsStore extends SqliteStore {

	private static final String[] LOOKUP_COLUMNS = { "_id", "display_name", "number" };

	public ContactsStore() {
		super("phones", "display_name TEXT, data1 TEXT");
	}

	/** Registers the store under its real authority for the running test. */
	public static ContactsStore register() {
		return Robolectric.setupContentProvider(ContactsStore.class, "com.android.contacts");
	}

	@Override
	String where(Uri uri) {
		if (!uri.getPathSegments().equals(Arrays.asList("data", "phones"))) {
			throw new IllegalArgumentException("unknown uri " + uri);
		}
		return null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		List<String> segments = uri.getPathSegments();
		if (segments.size() != 2 || !"phone_lookup".equals(segments.get(0))) {
			return super.query(uri, projection, selection, selectionArgs, sortOrder);
		}
		String[] columns = projection != null ? projection : LOOKUP_COLUMNS;
		MatrixCursor result = new MatrixCursor(columns);
		Cursor rows = db().query("phones", new String[] { "_id", "display_name", "data1" }, null, null, null, null, null);
		while (rows.moveToNext()) {
			if (PhoneNumberUtils.compare(rows.getString(2), segments.get(1))) {
				MatrixCursor.RowBuilder row = result.newRow();
				for (String column : columns) {
					int index = Arrays.asList(LOOKUP_COLUMNS).indexOf(column);
					row.add(index < 0 ? null : rows.getString(index));
				}
			}
		}
		rows.close();
		return result;
	}
}
