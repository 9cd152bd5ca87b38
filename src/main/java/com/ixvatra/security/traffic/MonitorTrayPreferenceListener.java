/*
 * Applies the tray-monitor switch by copying the new Boolean into the activity's shared settings,
 * saving that one key and then refreshing the monitor.
 */
package com.ixvatra.security.traffic;

import android.preference.Preference;

import com.ikingsoftjp.mguardprooem1.R;

final class MonitorTrayPreferenceListener implements Preference.OnPreferenceChangeListener {
    MonitorTrayPreferenceListener(TrafficSettingActivity trafficsettingactivity) {
        activity = trafficsettingactivity;
    }

    public final boolean onPreferenceChange(Preference preference, Object obj) {
        activity.settings.trayMonitorEnabled = ((Boolean)obj).booleanValue();
        activity.settings.saveSetting(activity, R.string.kn_traffis_open_monitor_tray_key);
        SimInfoReader.refreshMonitor(activity);
        // Returning true accepts the change, so the preference keeps its new checked state.
        return true;
    }

    final TrafficSettingActivity activity;
}
