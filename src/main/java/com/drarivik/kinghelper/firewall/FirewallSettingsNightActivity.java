/*
 * Inflates the night preference screen and finds one checkbox per NightSmsBlockMode by the mode's
 * key. It ticks only the stored mode and gives each box a change listener that can see all the
 * boxes.
 */
package com.drarivik.kinghelper.firewall;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;

import com.ikingsoftjp.mguardprooem1.R;

import java.util.ArrayList;

/**
 * The SMS block mode used inside the night window; the five modes act as radio buttons, custom
 * mode has its own detail screen.
 */
public class FirewallSettingsNightActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FirewallSettings.setContext(this);
		addPreferencesFromResource(R.xml.firewall_night_preference);
		ArrayList boxes = new ArrayList();
		for (NightSmsBlockMode mode : NightSmsBlockMode.values()) {
			boxes.add(findPreference(mode.getKey()));
		}
		NightSmsBlockMode current = FirewallSettings.getNightSmsBlockMode();
		for (NightSmsBlockMode mode : NightSmsBlockMode.values()) {
			// boxes was filled in values() order, so ordinal() indexes each mode's own box.
			CheckBoxPreference box = (CheckBoxPreference) boxes.get(mode.ordinal());
			box.setChecked(mode == current);
			// Every listener shares the same boxes list but gets its own new, empty list.
			box.setOnPreferenceChangeListener(new FirewallNightCheckBoxChangeListener(this, box, boxes, new ArrayList()));
		}
		findPreference("__firewall_night_settingsk_custom_mode_edit__")
				.setOnPreferenceClickListener(new FirewallNightSettingsClickListener(this));
	}
}
