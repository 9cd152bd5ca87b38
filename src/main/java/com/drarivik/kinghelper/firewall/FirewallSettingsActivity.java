/*
 * Builds the main firewall preference screen from R.xml.firewall_preference and attaches a
 * listener to each entry that needs more than a plain stored value. Entries looked up by literal
 * keys such as "__firewall_settingsk_block__" get click listeners; most entries keyed by string
 * resources get change listeners. Night mode gets both.
 */
package com.drarivik.kinghelper.firewall;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * The firewall settings: service switch, SMS block mode, call blocking, keywords, night mode and
 * window, record keeping, hang-up hint and the other switches. Values live in FirewallSettings'
 * default preferences.
 */
public class FirewallSettingsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FirewallSettings gets its context and applyDefaults runs before the XML is inflated;
		// findPreference finds nothing before inflation.
		FirewallSettings.setContext(this);
		FirewallSettings.applyDefaults();
		addPreferencesFromResource(R.xml.firewall_preference);

		findPreference(getString(R.string.firewall_settingsk_open_intercept_service_key))
				.setOnPreferenceChangeListener(new FirewallCheckBoxStateListener(this));
		findPreference("__firewall_settingsk_sms_mode__")
				.setOnPreferenceClickListener(new FirewallSettingsS2ClickListener(this));
		findPreference("__firewall_settingsk_block__")
				.setOnPreferenceClickListener(new FirewallSettingsBlockClickListener(this));
		findPreference("__firewall_settingsk_keys__")
				.setOnPreferenceClickListener(new FirewallSettingsKeysClickListener(this));
		Preference nightMode = findPreference(getString(R.string.firewall_settingsk_night_time_block_mode_key));
		// Night mode carries a change listener for its toggle and a separate click listener.
		nightMode.setOnPreferenceChangeListener(new FirewallCheckBoxToggleListener(this));
		nightMode.setOnPreferenceClickListener(new FirewallSettingsTimeLanjieClickListener(this));
		findPreference("__firewall_settingsk_time__")
				.setOnPreferenceClickListener(new FirewallSettingsTimeClickListener(this));

		ListPreference saveTime = (ListPreference) findPreference(getString(R.string.firewall_settingsk_record_save_time_key));
		// The summary uses getEntry(), the display label of the stored value, not the raw value.
		saveTime.setSummary(getString(R.string.firewall_settingsk_record_save_time_selected, saveTime.getEntry()));
		saveTime.setOnPreferenceChangeListener(new FirewallRecordSaveTimeChangeListener(this));
		ListPreference hangupHint = (ListPreference) findPreference(getString(R.string.firewall_settingsk_open_hangup_hint_key_2));
		hangupHint.setSummary(getString(R.string.firewall_settingsk_open_hangup_hint_selected, hangupHint.getEntry()));
		hangupHint.setOnPreferenceChangeListener(new FirewallHintChangeListener(this));

		// The remaining switches share one listener class, but each gets its own instance.
		int[] switches = {R.string.firewall_settingsk_task_bar_tips_key, R.string.firewall_settingsk_open_wappush_service_key,
				R.string.firewall_settingsk_open_hide_number_key, R.string.firewall_settingsk_join_to_security_cloud_plan_key};
		for (int key : switches) {
			findPreference(getString(key)).setOnPreferenceChangeListener(new FirewallSettingsNoOpChangeListener(this));
		}
	}
}
