/*
 * Applies a new IP dial type choice and enables or disables the dependent settings to match it.
 */
package com.drarivik.kinghelper.firewall;

import android.preference.Preference;
import android.text.TextUtils;

final class IpDialSettingsChangeListener implements Preference.OnPreferenceChangeListener {
    final IpDialSettingsActivity activity;

    IpDialSettingsChangeListener(IpDialSettingsActivity ipDialSettingsActivity) {
        this.activity = ipDialSettingsActivity;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        IpDialPrefs.setIpDialType((String) obj);
        // The stored type is read back with "閉じる" as the default, so a missing value counts as the
        // disabling choice.
        this.activity.ipDialType = IpDialPrefs.getIpDialType("閉じる");
        preference.setSummary(this.activity.ipDialType);
        // The "閉じる" type disables all five dependent preferences; any other type enables them,
        // with the custom header as an exception.
        if ("閉じる".equals(this.activity.ipDialType)) {
            this.activity.headerPreference.setEnabled(false);
            this.activity.provincePreference.setEnabled(false);
            this.activity.customHeaderPreference.setEnabled(false);
            this.activity.noUsePreference.setEnabled(false);
            this.activity.areaPreference.setEnabled(false);
        } else {
            this.activity.headerPreference.setEnabled(true);
            this.activity.provincePreference.setEnabled(true);
            this.activity.noUsePreference.setEnabled(true);
            this.activity.areaPreference.setEnabled(true);
            // the custom number is only editable when "other IP number" is chosen
            if ("他のIP番号".equals(this.activity.ipHeaderName)) {
                this.activity.customHeaderPreference.setEnabled(true);
            } else {
                this.activity.customHeaderPreference.setEnabled(false);
            }
            // With dialing switched on but no province or city set, dialog 4096 is opened so the
            // user can supply one.
            if (TextUtils.isEmpty(this.activity.provinceCity)) {
                this.activity.showDialog(4096);
            }
        }
        // Returning true lets the framework store the new value in the preference as well.
        return true;
    }
}
