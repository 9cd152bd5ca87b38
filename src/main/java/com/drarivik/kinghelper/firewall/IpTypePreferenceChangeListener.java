/*
 * Reacts to a new IP prefix choice. It maps the chosen value to its display name through the
 * activity's parallel headerValues and ipHeaderNames arrays, then saves both to IpDialPrefs and
 * updates the summary. The exception is the custom entry chosen while no custom number exists yet,
 * which opens dialog 20480 instead.
 */
package com.drarivik.kinghelper.firewall;

import android.preference.Preference;
import android.text.TextUtils;

// IP电话选择事件
final class IpTypePreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    // 主Activity的引用
    final IpDialSettingsActivity activity;

    IpTypePreferenceChangeListener(IpDialSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        this.activity.ipHeaderValue = (String)newValue;
        // Only the first three values are compared; if none matches, ipHeaderName keeps its
        // previous value.
        if (this.activity.headerValues[0].equals(this.activity.ipHeaderValue)) {
            this.activity.ipHeaderName = this.activity.ipHeaderNames[0];
        } else if (this.activity.headerValues[1].equals(this.activity.ipHeaderValue)) {
            this.activity.ipHeaderName = this.activity.ipHeaderNames[1];
        } else if (this.activity.headerValues[2].equals(this.activity.ipHeaderValue)) {
            this.activity.ipHeaderName = this.activity.ipHeaderNames[2];
        }
        // 他のIP番号 is the entry tied to customHeader, and only this path can enable
        // customHeaderPreference; every other choice disables it.
        if ("他のIP番号".equals(this.activity.ipHeaderName)) {
            // 自定义号码为空时先弹出输入对话框
            if (TextUtils.isEmpty(this.activity.customHeader)) {
                this.activity.showDialog(20480);
            } else {
                IpDialPrefs.setIpDialHeaderIndex(this.activity.ipHeaderValue);
                IpDialPrefs.setIpDialHeader(this.activity.ipHeaderName);
                preference.setSummary(this.activity.ipHeaderName);
                this.activity.customHeaderPreference.setEnabled(true);
            }
        } else {
            IpDialPrefs.setIpDialHeaderIndex(this.activity.ipHeaderValue);
            IpDialPrefs.setIpDialHeader(this.activity.ipHeaderName);
            preference.setSummary(this.activity.ipHeaderName);
            this.activity.customHeaderPreference.setEnabled(false);
        }

        // Returning true accepts the new value even when saving the header was left to dialog
        // 20480.
        return true;
    }
}
