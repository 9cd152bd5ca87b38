package com.daltevex.mosecurity.location;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.MessageDigest;

/**
 * Passwords of the private space and of its dummy space, kept as MD5 hex digests.
 */
public final class PasswordManager {

	private static final String PREFS_NAME = "private_space";
	private static final String KEY_PASSWORD = "password";
	private static final String KEY_DUMMY_PASSWORD = "dummy_password";

	private final SharedPreferences prefs;

	private PasswordManager(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static PasswordManager getInstance(Context context) {
		// A new object on every call; all of them read and write the same preferences file.
		return new PasswordManager(context);
	}

	private static String key(boolean isDummy) {
		return isDummy ? KEY_DUMMY_PASSWORD : KEY_PASSWORD;
	}

	public boolean hasPassword(boolean isDummy) {
		return prefs.getString(key(isDummy), null) != null;
	}

	/** A password is asked for as soon as one of the two spaces has one. */
	public boolean isPasswordEnabled() {
		return hasPassword(false) || hasPassword(true);
	}

	public boolean checkPassword(boolean isDummy, String password) {
		String stored = prefs.getString(key(isDummy), null);
		// A space without a password rejects every attempt.
		return stored != null && stored.equals(md5Hex(password));
	}

	public void setPassword(boolean isDummy, String password) {
		// commit writes before returning, so a check right after sees the new digest.
		prefs.edit().putString(key(isDummy), md5Hex(password)).commit();
	}

	private static String md5Hex(String data) {
		try {
			// A null password throws here and comes out as an IllegalStateException.
			byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest)
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
