/*
 * Makes the Wi-Fi radio follow the settings checkbox, calling setWifiEnabled only when the current
 * state differs. Returning false leaves the click unconsumed, so the preference's own handling
 * still runs.
 */
package com.ixvatra.security.traffic;

import android.preference.Preference;

final class WifiTogglePreferenceListener implements Preference.OnPreferenceClickListener {
	final TrafficSettingActivity activity;

	WifiTogglePreferenceListener(TrafficSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		if (activity.wifiPreference.isChecked()) {
			if (!activity.wifiManager.isWifiEnabled()) {
				activity.wifiManager.setWifiEnabled(true);
			}
		} else {
			if (activity.wifiManager.isWifiEnabled()) {
				activity.wifiManager.setWifiEnabled(false);
			}
		}
		return false;
	}
}
