/*
 * Updates the hang-up hint list's summary to name the chosen entry and stores the choice itself
 * instead of leaving that to the framework.
 */
package com.drarivik.kinghelper.firewall;

import android.preference.ListPreference;
import android.preference.Preference;

import com.ikingsoftjp.mguardprooem1.R;

final class FirewallHintChangeListener implements Preference.OnPreferenceChangeListener {
	
	final FirewallSettingsActivity activity;
	
	FirewallHintChangeListener(final FirewallSettingsActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public boolean onPreferenceChange(final Preference preference, final Object newValue) {

		ListPreference listPreference = (ListPreference)preference;
		// newValue must be the decimal index of an entry, e.g. "2" shows entries[2]; other text
		// throws NumberFormatException and an index past the end throws
		// ArrayIndexOutOfBoundsException.
		CharSequence[] entries = listPreference.getEntries();
		// Set the summary to reflect the new value.
		listPreference.setSummary(
				this.activity.getString(
						R.string.firewall_settingsk_open_hangup_hint_selected,
						entries[Integer.parseInt(newValue.toString())]));
		listPreference.setValue(newValue.toString());
		// false stops the framework from applying newValue again, since setValue above already
		// stored it.
		return false;
	}
}
