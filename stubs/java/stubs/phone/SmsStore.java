package stubs.phone;

import android.content.ContentValues;
import android.net.Uri;

import org.robolectric.Robolectric;

/**
 * Stands in for the phone's SMS store (content://sms, and content://sms/inbox for the received
 * messages, type 1), which Robolectric does not have. Holds the columns the app reads and writes.
 */
public class SmsStore extends SqliteStore {

	public SmsStore() {
		super("sms", "address TEXT, person INTEGER, date INTEGER, protocol INTEGER, read INTEGER,"
				+ " status INTEGER, type INTEGER, subject TEXT, body TEXT, service_center TEXT");
	}

	/** Registers the store under its real authority for the running test. */
	public static SmsStore register() {
		return Robolectric.setupContentProvider(SmsStore.class, "sms");
	}

	@Override
	String where(Uri uri) {
		if (uri.getPathSegments().isEmpty()) {
			return null;
		}
		if (uri.getPathSegments().size() == 1 && "inbox".equals(uri.getLastPathSegment())) {
			return "type = 1";
		}
		// Uris such as sms/sent or sms/5 throw here, though the real store serves them.
		throw new IllegalArgumentException("unknown uri " + uri);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if (where(uri) != null && !values.containsKey("type")) {
			values = new ContentValues(values);
			values.put("type", 1);
		}
		return super.insert(uri, values);
	}
}
