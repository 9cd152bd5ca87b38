package com.ixvatra.security.commumgr;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * Call-location settings: when the caller's region is shown, where its box sits, and the other
 * call tools' settings in a nested screen.
 */
public class CallLocateSettingActivity extends PreferenceActivity {
	/**
	 * Shared with CallLocateReceiver, which reads it as a string of mode bits.
	 */
	static final String KEY_MODE = "call_locate_mode";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.call_locate_setting);
		ListPreference mode = (ListPreference) findPreference(KEY_MODE);
		// Shows the current choice at start; the listener handles later changes.
		mode.setSummary(mode.getEntry());
		mode.setOnPreferenceChangeListener(new CallLocateSettingChangeListener(this));
		findPreference("call_locate_more").setOnPreferenceClickListener(new CallLocateSettingClickListener(this));
	}
}
