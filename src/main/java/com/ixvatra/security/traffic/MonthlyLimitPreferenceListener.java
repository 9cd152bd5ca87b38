/*
 * Applies a new monthly limit. The Long value goes into the activity's shared settings and is
 * saved under its key, then the monitor is refreshed and the preference summary is rebuilt from
 * the same value.
 */
package com.ixvatra.security.traffic;

import android.preference.Preference;

import com.ikingsoftjp.mguardprooem1.R;

final class MonthlyLimitPreferenceListener implements Preference.OnPreferenceChangeListener {
    MonthlyLimitPreferenceListener(TrafficSettingActivity trafficsettingactivity) {
        activity = trafficsettingactivity;
    }

    public final boolean onPreferenceChange(Preference preference, Object obj) {
        long limit = ((Long)obj).longValue();
        activity.settings.monthlyLimit = limit;
        activity.settings.saveSetting(activity, R.string.kn_traffis_monthly_limit_value_key);
        SimInfoReader.refreshMonitor(activity);
        TrafficSettingActivity.updateMonthlyLimitSummary(activity, preference, limit);
        return true;
    }

    final TrafficSettingActivity activity;
}
