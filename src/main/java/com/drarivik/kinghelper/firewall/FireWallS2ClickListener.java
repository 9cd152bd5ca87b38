/*
 * Opens FireWallSettingS3Activity when a preference on FireWallSettingS2Activity is clicked.
 */
package com.drarivik.kinghelper.firewall;

import android.content.Intent;
import android.preference.Preference;

final class FireWallS2ClickListener implements Preference.OnPreferenceClickListener {
    final FireWallSettingS2Activity activity;

    FireWallS2ClickListener(final FireWallSettingS2Activity activity) {
        this.activity = activity;
    }

    public final boolean onPreferenceClick(Preference preference) {
        final Intent intent = new Intent(this.activity, FireWallSettingS3Activity.class);
        this.activity.startActivity(intent);
        // Returning false reports the click as unhandled, so the preference's own click handling
        // still runs.
        return false;
    }
}
