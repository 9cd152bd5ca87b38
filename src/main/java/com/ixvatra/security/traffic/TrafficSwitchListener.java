/*
 * Turns network monitoring on or off from the preference switch. Turning it on starts the monitor.
 * Turning it off stops the monitor and, if xuanfuchuangPreference is checked, unchecks it and
 * broadcasts the XUANFUCHUANG_STATE action with false.
 */
package com.ixvatra.security.traffic;

import android.content.Intent;
import android.preference.Preference;

final class TrafficSwitchListener implements Preference.OnPreferenceChangeListener {
    TrafficSwitchListener(TrafficSettingActivity trafficsettingactivity) {
        activity = trafficsettingactivity;
    }

    public final boolean onPreferenceChange(Preference preference, Object obj) {
        activity.settings.networkMonitorEnabled = ((Boolean)obj).booleanValue();
        if(activity.settings.networkMonitorEnabled)
            SimInfoReader.startMonitor(activity);
        else
        {
            SimInfoReader.stopMonitor(activity);
            // This reads the activity's static xuanfuchuangPreference, so that preference must be
            // set up before this switch can be turned off.
            if(TrafficSettingActivity.xuanfuchuangPreference.isChecked())
            {
                TrafficSettingActivity.xuanfuchuangPreference.setChecked(false);
                Intent intent = new Intent();
                intent.setAction("com.ixvatra.security.traffic.XUANFUCHUANG_STATE");
                intent.putExtra("com.ixvatra.security.traffic.XUANFUCHUANG_STATE", false);
                activity.sendBroadcast(intent);
            }
        }
        return true;
    }

    final TrafficSettingActivity activity;
}
