/*
 * Opens SettingActivity from the intent the settings entry starts and checks two preference
 * behaviours against the default shared preferences. The hang-up hint list's summary must follow
 * the chosen entry and its value must be stored. The auto-update checkbox, passed through
 * onPreferenceTreeClick, decides whether AppSettings holds a pending start-up task.
 */
package com.ixvatra.security.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app settings screen, opened from the main screen's entry. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void hangupHintIsSummarizedAndAutoUpdateChoicesStored() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_entry_settings).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);

        String key = settings.getString(R.string.firewall_settingsk_open_hangup_hint_key_2);
        ListPreference hint = (ListPreference) settings.findPreference(key);
        CharSequence[] entries = hint.getEntries();
        // Before any change the summary is the "selected" format filled with entries[2].
        assertEquals(settings.getString(R.string.firewall_settingsk_open_hangup_hint_selected, entries[2]), hint.getSummary());
        // The change listener is called directly with "0"; it must both rewrite the summary with
        // entries[0] and let the new value be stored under the same key.
        hint.getOnPreferenceChangeListener().onPreferenceChange(hint, "0");
        assertEquals(settings.getString(R.string.firewall_settingsk_open_hangup_hint_selected, entries[0]), hint.getSummary());
        assertEquals("0", prefs.getString(key, null));

        CheckBoxPreference auto = (CheckBoxPreference) settings.findPreference("public_preference_startup_autoupdate");
        CheckBoxPreference wifi = (CheckBoxPreference) settings.findPreference("public_preference_startup_autoupdate_in_wifi_model");
        // The Wi-Fi box is ticked, yet after a tree click on a different preference the stored
        // Wi-Fi flag reads false; the default of true would show if the key were missing, so false
        // was written. No start-up task is pending afterwards.
        wifi.setChecked(true);
        settings.onPreferenceTreeClick(settings.getPreferenceScreen(), hint);
        assertFalse(prefs.getBoolean("public_preference_startup_autoupdate_in_wifi_model", true));
        assertFalse(AppSettings.getInstance(settings).hasPendingStartupTask());

        // Ticking auto-update and passing it to onPreferenceTreeClick stores true and leaves a
        // start-up task pending in AppSettings.
        auto.setChecked(true);
        settings.onPreferenceTreeClick(settings.getPreferenceScreen(), auto);
        assertTrue(prefs.getBoolean("public_preference_startup_autoupdate", false));
        assertTrue(AppSettings.getInstance(settings).hasPendingStartupTask());
    }
}
