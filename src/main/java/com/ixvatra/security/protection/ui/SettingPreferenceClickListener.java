/*
 * Opens the settings activity's dialog with id 1 when the preference is tapped, returning false so
 * the click is not reported as handled.
 */
package com.ixvatra.security.protection.ui;

import android.preference.Preference;

final class SettingPreferenceClickListener implements Preference.OnPreferenceClickListener {

	final PreventTheftSettingActivity activity;

	SettingPreferenceClickListener(PreventTheftSettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onPreferenceClick(Preference preference) {
		activity.showDialog(1);
        return false;
	}
}
