/*
 * Wrapper around the default SharedPreferences. getInstance lazily creates one shared object, and
 * init must run before any put, remove or getString call, because those use prefs and editor
 * without a null check.
 */
package com.ixvatra.security.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferenceHelper {
	private static PreferenceHelper instance;
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	
	private PreferenceHelper() {
	}
	
	public static PreferenceHelper getInstance() {
		if (instance == null)
			instance = new PreferenceHelper();
		return instance;
	}
	
	public void init(final Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// A single Editor serves every write, and each put or remove commits at once.
		editor = prefs.edit();
	}
	
	public void putString(final String key, final String value) {
		editor.putString(key, value);
		editor.commit();
	}
	public void putBoolean(final String key, final Boolean value) {
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	public void remove(final String key) {
		if(prefs.contains(key)) {
			editor.remove(key);
			editor.commit();
		}
	}
	
	public boolean contains(final String key) {
		if (prefs == null) return false;
		return prefs.contains(key);
	}
	
	public String getString(final String key) {
		// An absent key yields the four-letter text "null", not a Java null.
		return prefs.getString(key, "null");
	}
	
	public Boolean getBoolean(final String key) {
		// Returns false before init, but true for a missing key after init.
		return prefs == null ? false : prefs.getBoolean(key, true);
	}
}
