package stubs.phone;

import android.net.Uri;

import java.util.Collections;

import org.robolectric.Robolectric;

/**
 * Stands in for the phone's call log (CallLog.Calls, content://call_log/calls), which Robolectric
 * does not have. Holds the columns the app uses: number, date, type and duration.
 */
public class CallLogStore extends SqliteStore {

	public CallLogStore() {
		super("calls", "number TEXT, date INTEGER, type INTEGER, duration INTEGER");
	}

	/** Registers the store under its real authority for the running test. */
	public static CallLogStore register() {
		return Robolectric.setupContentProvider(CallLogStore.class, "call_log");
	}

	@Override
	String where(Uri uri) {
		if (!uri.getPathSegments().equals(Collections.singletonList("calls"))) {
			// Row uris such as calls/5 throw here, though the real call log accepts them.
			throw new IllegalArgumentException("unknown uri " + uri);
		}
		return null;
	}
}
