/*
 * Stores the overflow-tip switch in the activity's shared settings and saves that key. Unlike the
 * tray, billing-day and limit listeners, it triggers no monitor refresh.
 */
package com.ixvatra.security.traffic;

import android.preference.Preference;

import com.ikingsoftjp.mguardprooem1.R;

final class OverflowTipPreferenceListener implements Preference.OnPreferenceChangeListener {
    OverflowTipPreferenceListener(TrafficSettingActivity trafficsettingactivity) {
        activity = trafficsettingactivity;
    }

    public final boolean onPreferenceChange(Preference preference, Object obj) {
        activity.settings.overflowTipEnabled = ((Boolean)obj).booleanValue();
        activity.settings.saveSetting(activity, R.string.kn_traffis_open_traffic_overflow_tip_key);
        // Returning true accepts the change, so the checkbox shows the new state.
        return true;
    }

    final TrafficSettingActivity activity;
}
