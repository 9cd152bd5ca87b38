/*
 * Lists the night-time SMS block modes, pairing a title resource for display with a key resource
 * whose preference boolean marks the mode as chosen. FirewallSettings keeps exactly one of those
 * booleans true on each save, and titles and keys resolve through FirewallSettings.context.
 */
package com.drarivik.kinghelper.firewall;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * 夜间短信拦截模式
 */
public enum NightSmsBlockMode {
    Black(R.string.firewall_settingsk_blacklist_mode, R.string.firewall_night_settingsk_blacklist_mode_key),
    White(R.string.firewall_settingsk_whitelist_mode, R.string.firewall_night_settingsk_whitelist_mode_key),
    DenyAll(R.string.firewall_settingsk_denyall_mode, R.string.firewall_night_settingsk_denyall_mode_key),
    BlackStranger(R.string.firewall_settingsk_Disturb_Mode, R.string.firewall_night_settingsk_Disturb_Mode_key),
    Custom(R.string.firewall_settingsk_custom_mode, R.string.firewall_night_settingsk_custom_mode_key);


    public final int titleRes;
    public final int keyRes;
    private NightSmsBlockMode(final int titleRes, final int keyRes) {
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
     * Compares key with each mode's key text in declaration order; null or unmatched input gives
     * BlackStranger, the night default, because equals never matches null.
     */
    public static NightSmsBlockMode fromKey(final String key) {
        final NightSmsBlockMode[] allModes = NightSmsBlockMode.values();
        NightSmsBlockMode retVal;

        for (NightSmsBlockMode mode : allModes) {
            final boolean result = FirewallSettings.context.getString(mode.keyRes).equals(key);
            if (result) {
                return mode;
            }
        }

        // 返回默认值
        retVal = FirewallSettings.defaultNightBlockMode;
        return retVal;
    }
}
