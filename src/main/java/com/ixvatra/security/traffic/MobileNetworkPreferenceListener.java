/*
 * Reacts to taps on the mobile network checkbox of the settings activity. When the box is
 * unchecked it passes false to applyMobileNetworkSetting. When it is checked and the activity
 * reports mobile network enabled, it passes true. Otherwise it opens a dialog whose buttons go to
 * GoToWirelessSettingsListener and DisableCheckboxListener.
 */
package com.ixvatra.security.traffic;

import android.preference.Preference;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.util.AlertDialogBuilder;

final class MobileNetworkPreferenceListener implements Preference.OnPreferenceClickListener {
	final TrafficSettingActivity activity;

	MobileNetworkPreferenceListener(TrafficSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		if (!activity.mobileNetworkPreference.isChecked()) {
			TrafficSettingActivity.applyMobileNetworkSetting(false, activity);
		} else if (activity.isMobileNetworkEnabled()) {
			TrafficSettingActivity.applyMobileNetworkSetting(true, activity);
		} else {
			AlertDialogBuilder builder = new AlertDialogBuilder(
					activity, (byte) 0);
			builder.setMessage(R.string.kn_traffic_warning_dialog_title);
			builder.setTitle(R.string.kn_traffic_setting_mobile_network);
			builder.setPositiveButton(
					R.string.kn_traffic_open_mobile_network,
					new GoToWirelessSettingsListener(this));
			builder.setNegativeButton(R.string.alert_dialog_cancel,
					new DisableCheckboxListener(this));
			builder.create().show();
		}
		// Returning false marks the click as not consumed, so the preference's own click handling
		// is not suppressed.
		return false;
	}
}
