package stubs.phone;

import android.net.Uri;

import org.robolectric.Robolectric;

/**
 * Stands in for the phone's APN store (content://telephony/carriers), which Robolectric does not
 * have. Holds the columns the traffic settings' APN switch reads and writes.
 */
public class ApnStore extends SqliteStore {

	public ApnStore() {
		super("carriers", "numeric TEXT, mcc TEXT, mnc TEXT, current INTEGER, name TEXT, apn TEXT,"
				+ " proxy TEXT, port TEXT, server TEXT, mmsc TEXT, mmsproxy TEXT, mmsport TEXT,"
				+ " type TEXT, user TEXT, password TEXT");
	}

	/** Registers the store under its real authority for the running test. */
	public static ApnStore register() {
		return Robolectric.setupContentProvider(ApnStore.class, "telephony");
	}

	@Override
	String where(Uri uri) {
		if ("carriers".equals(uri.getLastPathSegment())) {
			return null;
		}
		// Subpaths such as carriers/preferapn throw here, though the real store serves them.
		throw new IllegalArgumentException("unknown uri " + uri);
	}
}
