/*
 * Handles a change to the unused-traffic tip: stores the new byte count in the activity's
 * TrafficConfig, persists only that field, and retitles the preference with the amount formatted
 * by ByteFormat.
 */
package com.ixvatra.security.traffic;

import android.preference.Preference;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.util.ByteFormat;

final class LeftTrafficPreferenceListener implements Preference.OnPreferenceChangeListener {
	final TrafficSettingActivity activity;

	LeftTrafficPreferenceListener(TrafficSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {
		// newValue must arrive as a Long, or this cast throws.
		long leftTrafficTip = (Long) newValue;
		activity.config.leftTrafficTip = leftTrafficTip;
		activity.config.saveSetting(activity,
				R.string.kn_traffis_left_traffic_tip_key);

		preference.setTitle(activity
				.getString(R.string.kn_traffic_unused_tip)
				+ ByteFormat.formatSize(leftTrafficTip));
		return true;
	}
}
