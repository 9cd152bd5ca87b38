package com.daltevex.mosecurity.location;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Passwords of the private space and of its dummy space, each kept as a random salt and the
 * PBKDF2 digest of the password with that salt.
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
		return stored != null && stored.equals(digest(password, stored.split(":")[0]));
	}

	public void setPassword(boolean isDummy, String password) {
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		prefs.edit().putString(key(isDummy), digest(password, hex(salt))).commit();
	}

	/** The salt, a colon, then the hex PBKDF2 digest of the password with that salt. */
	private static String digest(String password, String salt) {
		try {
			PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes("UTF-8"), 10000, 160);
			return salt + ":" + hex(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes)
			sb.append(String.format("%02x", b & 0xff));
		return sb.toString();
	}
}
