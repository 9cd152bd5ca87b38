/*
 * Debug logging switch: each message goes to Log.d, tagged with the runtime class name of the
 * object passed in.
 */
package com.ixvatra.security.sync;

import android.util.Log;

public final class SyncLog {
	private static boolean enabled = true;

	public static void debug(final Object object, final String message) {
		if (enabled)
			Log.d(object.getClass().getName(), message);
	}
}
