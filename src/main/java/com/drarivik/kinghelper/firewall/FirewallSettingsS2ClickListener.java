/*
 * Starts FireWallSettingS2Activity when its preference is clicked and returns false, so the click
 * is left unconsumed and the preference's default handling also runs.
 */
package com.drarivik.kinghelper.firewall;

import android.content.Intent;
import android.preference.Preference;

final class FirewallSettingsS2ClickListener implements Preference.OnPreferenceClickListener {
	
	final FirewallSettingsActivity activity;
	
	FirewallSettingsS2ClickListener(final FirewallSettingsActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public boolean onPreferenceClick(final Preference preference) {
		
		
		Intent intent = new Intent();
		intent.setClass(this.activity, FireWallSettingS2Activity.class);
		this.activity.startActivity(intent);
		return false;
	}
}
