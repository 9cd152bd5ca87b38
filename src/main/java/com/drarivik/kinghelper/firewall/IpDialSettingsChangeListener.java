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
        // The new type is saved first and then read back, so the activity field always matches the
        // stored value.
        IpDialPrefs.setIpDialType((String) obj);
        this.activity.ipDialType = IpDialPrefs.getIpDialType("閉じる");
        preference.setSummary(this.activity.ipDialType);
        // The "閉じる" value disables every dependent setting at once.
        if ("閉じる".equals(this.activity.ipDialType)) {
            this.activity.ipNumberPref.setEnabled(false);
            this.activity.ipRegionPref.setEnabled(false);
            this.activity.customIpNumberPref.setEnabled(false);
            this.activity.noUseNumbersPref.setEnabled(false);
            this.activity.ipDialPromptPref.setEnabled(false);
        } else {
            this.activity.ipNumberPref.setEnabled(true);
            this.activity.ipRegionPref.setEnabled(true);
            this.activity.noUseNumbersPref.setEnabled(true);
            this.activity.ipDialPromptPref.setEnabled(true);
            // the custom number is only editable when "other IP number" is chosen
            if ("他のIP番号".equals(this.activity.ipNumberType)) {
                this.activity.customIpNumberPref.setEnabled(true);
            } else {
                this.activity.customIpNumberPref.setEnabled(false);
            }
            // With no local number set, dialog 4096 is shown, but the change is still accepted.
            if (TextUtils.isEmpty(this.activity.localNumber)) {
                this.activity.showDialog(4096);
            }
        }
        return true;
    }
}
