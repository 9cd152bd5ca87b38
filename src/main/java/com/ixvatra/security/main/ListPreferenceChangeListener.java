/*
 * Change listener for list preferences in the settings activity. It shows the newly picked entry
 * in the summary and stores the value itself.
 */
package com.ixvatra.security.main;

import android.preference.ListPreference;
import android.preference.Preference;

import com.ikingsoftjp.mguardprooem1.R;

final class ListPreferenceChangeListener implements Preference.OnPreferenceChangeListener {

    private final SettingActivity activity ;
    
    ListPreferenceChangeListener(SettingActivity a){
	activity = a;
    }
    
    public final boolean onPreferenceChange(Preference object, Object newValue) {
	final ListPreference vS = (ListPreference) object;
	// The new value is parsed as an index into the entries, so values must be integer strings
	// within range; for example, "2" shows the third entry.
	final int index = Integer.parseInt(newValue.toString());
	final CharSequence[] entries = vS.getEntries();
	final CharSequence newEntry = entries[index];
	vS.setSummary(activity.getString(
			R.string.firewall_settingsk_open_hangup_hint_selected,
			newEntry));
	vS.setValue(newValue.toString());
	// Returning false stops the framework from applying the change, since setValue above has
	// already stored it.
	return false;
    }

}
