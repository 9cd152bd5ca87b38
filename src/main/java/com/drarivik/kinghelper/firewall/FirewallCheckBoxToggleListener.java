/*
 * Accepts any change to its checkbox preference by returning true, so the framework saves and
 * shows the new value; the checked state it reads does not affect the result.
 */
package com.drarivik.kinghelper.firewall;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

final class FirewallCheckBoxToggleListener implements Preference.OnPreferenceChangeListener {
	
	final FirewallSettingsActivity activity;
	
	FirewallCheckBoxToggleListener(final FirewallSettingsActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public boolean onPreferenceChange(final Preference preference, final Object newValue) {
		
		CheckBoxPreference checkBox = (CheckBoxPreference)preference;
		boolean check = checkBox.isChecked();
		return true;
	}
}
