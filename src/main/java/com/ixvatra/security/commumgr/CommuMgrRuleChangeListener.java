/*
 * Rewrites the interception rule's summary to name the newly picked rule, so the summary matches
 * the value being saved.
 */
package com.ixvatra.security.commumgr;

import android.preference.ListPreference;
import android.preference.Preference;

import com.ikingsoftjp.mguardprooem1.R;

final class CommuMgrRuleChangeListener implements 
	Preference.OnPreferenceChangeListener {

	final CommuMgrSettingActivity activity;
	final ListPreference rulePreference;

	CommuMgrRuleChangeListener(
			CommuMgrSettingActivity a, 
			ListPreference rule ) {
		activity = a;
		rulePreference = rule;
	}

	@Override
	public boolean onPreferenceChange( Preference preference, Object newValue ) {
		// The new value and the entry values are compared as integers, so "05" matches "5". For
		// entry values {"0","2","5"} and a new value "5", the loop sets index to 2. If nothing
		// matches, the parsed number itself stays in use as the index.
		int index = Integer.parseInt( newValue.toString() );
		CharSequence[] values = rulePreference.getEntryValues();
		for( int i = 0; i < values.length; ++ i ) {
			if( index == Integer.parseInt( values[i].toString() )) {
				index = i;
				break;
			} 
		}
		// Formats the entry label into the intercept_rule_summary string resource.
		rulePreference.setSummary( activity.getString( R.string.intercept_rule_summary, rulePreference.getEntries()[index] ));
		return true;
	}
}
