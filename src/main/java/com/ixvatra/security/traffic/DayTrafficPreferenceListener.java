/*
 * Handles a change to the daily traffic tip: stores the new byte count in the activity's
 * TrafficConfig, persists only that field, and retitles the preference with the amount formatted
 * by ByteFormat.
 */
package com.ixvatra.security.traffic;

import android.preference.Preference;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.util.ByteFormat;

final class DayTrafficPreferenceListener implements Preference.OnPreferenceChangeListener {
	final TrafficSettingActivity activity;

	DayTrafficPreferenceListener(TrafficSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {
		// newValue must arrive as a Long, or this cast throws.
		long dayTrafficTip = (Long) newValue;
		activity.config.dayTrafficTip = dayTrafficTip;
		activity.config.saveSetting(activity,
				R.string.kn_traffis_day_traffic_tip_key);

		preference.setTitle(activity
				.getString(R.string.kn_traffic_notification_every_day)
				+ ByteFormat.formatSize(dayTrafficTip));
		return true;
	}
}
