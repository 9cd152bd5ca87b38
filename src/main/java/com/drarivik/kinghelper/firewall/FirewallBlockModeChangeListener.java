/*
 * Forwards a change of the reject-mode list to FirewallSettingsBlockActivity.onRejectModeChange.
 * It passes the list captured at construction, not the preference argument, and that method's
 * result decides whether the value is stored.
 */
package com.drarivik.kinghelper.firewall;

import android.preference.ListPreference;
import android.preference.Preference;

final class FirewallBlockModeChangeListener implements Preference.OnPreferenceChangeListener {
	
	final FirewallSettingsBlockActivity activity;
	final ListPreference preference;
	
	FirewallBlockModeChangeListener(final FirewallSettingsBlockActivity activity, final ListPreference preference) {
		
		this.activity = activity;
		this.preference = preference;
	}
	
	@Override
	public boolean onPreferenceChange(final Preference preference, final Object newValue) {
		
		return FirewallSettingsBlockActivity.onRejectModeChange(this.activity, this.preference, newValue);
	}
}
