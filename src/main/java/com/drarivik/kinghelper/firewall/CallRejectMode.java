/*
 * Lists the ways an incoming call can be rejected; each mode's label text is both shown to the
 * user and saved as the setting value, and it resolves through FirewallSettings.context, which
 * must be set first.
 */
package com.drarivik.kinghelper.firewall;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * 电话拒接模式
 */
public enum CallRejectMode {
    EndCall(R.string.firewall_settingsk_hang_up),
    NoService(R.string.firewall_settingsk_not_on_service),
    PowerOff(R.string.firewall_settingsk_turned_off),
    Arrears(R.string.firewall_settingsk_is_down)
    ;

    public final int labelRes;

    private CallRejectMode(int labelRes) {
        this.labelRes = labelRes;
    }

    public final String getLabel() {
        return FirewallSettings.context.getString(labelRes);
    }

    /**
     * Compares the label against each mode's current text in declaration order; a null or
     * unmatched label falls back to the default, EndCall.
     */
    public static CallRejectMode fromLabel(final String label) {
        if (label == null) {
            return FirewallSettings.defaultCallRejectMode;
        }
        for (CallRejectMode mode : CallRejectMode.values()) {
            final String thisLabel = FirewallSettings.context.getString(mode.labelRes);
            final boolean result = thisLabel.equals(label);
            if (result) {
                return mode;
            }
        }
        return FirewallSettings.defaultCallRejectMode;
    }
}
