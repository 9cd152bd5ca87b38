/*
 * Updates a list preference's summary to show the label of the newly chosen entry, and accepts the
 * change.
 */
package com.ixvatra.security.commumgr;

import android.preference.ListPreference;
import android.preference.Preference;

final class CallLocateSettingChangeListener implements 
	Preference.OnPreferenceChangeListener {

	final CallLocateSettingActivity activity;
	
	CallLocateSettingChangeListener( CallLocateSettingActivity a ) {
		activity = a;
	}

	@Override
	public boolean onPreferenceChange( Preference preference, Object newValue ) {
		ListPreference lp = (ListPreference) preference;
		int index = lp.findIndexOfValue( newValue.toString() );
		// A value not among the entry values falls back to the first entry's label.
		if ( index == -1 )
			index = 0;
		lp.setSummary(lp.getEntries()[index]);
		// Returning true lets the preference store the new value.
		return true;
	}
}
