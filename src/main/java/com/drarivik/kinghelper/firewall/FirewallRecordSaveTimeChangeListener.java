/*
 * Shows the chosen record-keeping period in the list's summary and stores the choice itself,
 * returning false so the framework does not apply it a second time.
 */
package com.drarivik.kinghelper.firewall;

import android.preference.ListPreference;
import android.preference.Preference;

import com.ikingsoftjp.mguardprooem1.R;

final class FirewallRecordSaveTimeChangeListener implements Preference.OnPreferenceChangeListener {
	
	final FirewallSettingsActivity activity;
	
	FirewallRecordSaveTimeChangeListener(final FirewallSettingsActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public boolean onPreferenceChange(final Preference preference, final Object newValue) {
		
		ListPreference listPreference = (ListPreference)preference;
		// Entry values must be decimal indices into the entries, e.g. "0" selects entries[0]; a
		// non-number or out-of-range index throws.
		CharSequence[] entries = listPreference.getEntries();
		// Set the summary to reflect the new value.
		listPreference.setSummary(
				this.activity.getString(
						R.string.firewall_settingsk_record_save_time_selected,
						entries[Integer.parseInt(newValue.toString())]));
		listPreference.setValue(newValue.toString());
		return false;
	}
}
