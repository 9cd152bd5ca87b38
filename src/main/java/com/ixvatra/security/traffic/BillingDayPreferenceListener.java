/*
 * Handles a change to the billing start day. It stores the clamped day in the activity's shared
 * settings, saves that key, refreshes the monitor and rewrites the preference title with the
 * stored day.
 */
package com.ixvatra.security.traffic;

import android.preference.Preference;

import com.ikingsoftjp.mguardprooem1.R;

final class BillingDayPreferenceListener implements Preference.OnPreferenceChangeListener {
    BillingDayPreferenceListener(TrafficSettingActivity trafficsettingactivity) {
        activity = trafficsettingactivity;
    }

    public final boolean onPreferenceChange(Preference preference, Object obj) {
        Integer day = (Integer)obj;
        // Billing day is clamped to a valid day of month
        activity.settings.billingStartDay = Integer.valueOf(Math.min(31, Math.max(1, day.intValue())));
        // The title uses the clamped value read back here, so an entry of 45 is shown as 31, not
        // 45.
        Integer savedDay = activity.settings.billingStartDay;
        activity.settings.saveSetting(activity, R.string.kn_traffis_billing_start_date_key);
        SimInfoReader.refreshMonitor(activity);
        preference.setTitle(activity.getString(R.string.kn_traffis_billing_start_date, new Object[] {
            savedDay
        }));
        return true;
    }

    final TrafficSettingActivity activity;
}
