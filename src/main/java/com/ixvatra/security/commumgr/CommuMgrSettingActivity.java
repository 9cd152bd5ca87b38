/*
 * Builds the communication settings screen from its preference XML and hooks the intercept-rule
 * list and the report-screen entry to their listeners.
 */
package com.ixvatra.security.commumgr;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * Communication settings: the intercept rule and, in a nested screen, the report switches that
 * CommuMgrSettings reads.
 */
public class CommuMgrSettingActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.commumgr_setting);
		ListPreference rule = (ListPreference) findPreference("commumgr_intercept_rule");
		// The summary wraps the currently chosen rule entry in the intercept_rule_summary string.
		rule.setSummary(getString(R.string.intercept_rule_summary, rule.getEntry()));
		rule.setOnPreferenceChangeListener(new CommuMgrRuleChangeListener(this, rule));
		findPreference("commumgr_report_screen").setOnPreferenceClickListener(new CommuMgrSettingClickListener(this));
	}
}
