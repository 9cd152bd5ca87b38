package com.ixvatra.security.sync;

/**
 * An account counts as verified once a login has stored its session.
 */
public final class Verifier {
	public static boolean isVerified() {
		// Only the key's presence counts; its value is not checked.
		return PreferenceHelper.getInstance().contains("session_id");
	}
}
