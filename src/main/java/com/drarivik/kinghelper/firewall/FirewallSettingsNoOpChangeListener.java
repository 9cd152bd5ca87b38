/*
 * Accepts every change to its preference by returning true; the activity reference it holds is not
 * read here.
 */
package com.drarivik.kinghelper.firewall;

import android.preference.Preference;

final class FirewallSettingsNoOpChangeListener implements Preference.OnPreferenceChangeListener {
	
	final FirewallSettingsActivity activity;
	
	FirewallSettingsNoOpChangeListener(final FirewallSettingsActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public boolean onPreferenceChange(final Preference preference, final Object newValue) {

		return true;
	}
}
