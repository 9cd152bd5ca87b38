/*
 * Turns the chosen list value into a summary line naming the selected entry, and stores that value
 * itself.
 */
package com.drarivik.kinghelper.firewall;

import android.preference.ListPreference;
import android.preference.Preference;

import com.ikingsoftjp.mguardprooem1.R;

final class DeskSmsStyleChangeListener implements Preference.OnPreferenceChangeListener {
    final DeskSmsSettingsActivity activity;

    DeskSmsStyleChangeListener(DeskSmsSettingsActivity deskSmsSettingsActivity) {
        this.activity = deskSmsSettingsActivity;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        ListPreference listPreference = (ListPreference) preference;
        // The value must be a decimal index into the entries: "1" selects entries[1], and a
        // non-numeric value throws NumberFormatException.
        CharSequence charSequence = listPreference.getEntries()[Integer.parseInt(obj.toString())];
        listPreference.setSummary(this.activity.getString(R.string.desk_sms_style_selected, new Object[]{charSequence}));
        listPreference.setValue(obj.toString());
        // Returning false keeps the framework from applying the change again, since setValue above
        // has already stored it.
        return false;
    }
}
