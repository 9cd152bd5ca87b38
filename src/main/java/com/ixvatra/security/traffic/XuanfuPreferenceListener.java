/*
 * Applies a change to the xuanfuchuang switch. It broadcasts the XUANFUCHUANG_STATE action with
 * the new state, then stores the Boolean in settings and saves its key.
 */
package com.ixvatra.security.traffic;

import android.content.Intent;
import android.preference.Preference;

import com.ikingsoftjp.mguardprooem1.R;

final class XuanfuPreferenceListener implements Preference.OnPreferenceChangeListener {
    XuanfuPreferenceListener(TrafficSettingActivity trafficsettingactivity) {
        activity = trafficsettingactivity;
    }

    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // The listener runs before the preference stores its new value, so isChecked still gives
        // the old state: unchecked means the switch is turning on, and the extra is true.
        if(!TrafficSettingActivity.xuanfuchuangPreference.isChecked())
        {
            Intent intent = new Intent();
            intent.setAction("com.ixvatra.security.traffic.XUANFUCHUANG_STATE");
            intent.putExtra("com.ixvatra.security.traffic.XUANFUCHUANG_STATE", true);
            activity.sendBroadcast(intent);
        } else
        {
            Intent intent1 = new Intent();
            intent1.setAction("com.ixvatra.security.traffic.XUANFUCHUANG_STATE");
            intent1.putExtra("com.ixvatra.security.traffic.XUANFUCHUANG_STATE", false);
            activity.sendBroadcast(intent1);
        }
        // Settings are updated only after the broadcast, from the new value passed in rather than
        // from isChecked.
        activity.settings.xuanfuchuangEnabled = ((Boolean)obj).booleanValue();
        activity.settings.saveSetting(activity, R.string.kn_traffis_xuanfuchuang_key);
        return true;
    }

    final TrafficSettingActivity activity;
}
