/*
 * Lists the daytime SMS block modes, sharing their title resources with the night modes but using
 * separate key resources, whose booleans FirewallSettings stores one per mode, with the chosen one
 * true.
 */
package com.drarivik.kinghelper.firewall;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * 短信拦截模式
 */
public enum SmsBlockMode {
    Black(R.string.firewall_settingsk_blacklist_mode, R.string.firewall_settingsk_blacklist_mode_key),
    White(R.string.firewall_settingsk_whitelist_mode, R.string.firewall_settingsk_whitelist_mode_key),
    DenyAll(R.string.firewall_settingsk_denyall_mode, R.string.firewall_settingsk_denyall_mode_key),
    BlackStranger(R.string.firewall_settingsk_Disturb_Mode, R.string.firewall_settingsk_Disturb_Mode_key),
    Custom(R.string.firewall_settingsk_custom_mode, R.string.firewall_settingsk_custom_mode_key);

    public final int titleRes;
    public final int keyRes;
    private SmsBlockMode(final int titleRes, final int keyRes) {
        this.titleRes = titleRes;
        this.keyRes = keyRes;
    }

    public final String getTitle() {
        return FirewallSettings.context.getString(titleRes);
    }

    public final String getKey() {
        return FirewallSettings.context.getString(keyRes);
    }

    /**
     * Compares key with each mode's key text in declaration order; null or unmatched input returns
     * Black, the day default.
     */
    public static SmsBlockMode fromKey(final String key) {
        final SmsBlockMode[] allModes = SmsBlockMode.values();
        SmsBlockMode retVal;

        for (SmsBlockMode mode : allModes) {
            final boolean result = FirewallSettings.context.getString(mode.keyRes).equals(key);
            if (result) {
                return mode;
            }
        }

        retVal = FirewallSettings.defaultBlockMode;
        return retVal;
    }
}
