/*
 * Opens FireWallSettingsNight2Activity when the night-mode detail preference is clicked, returning
 * false so the click is not consumed and default handling still runs.
 */
package com.drarivik.kinghelper.firewall;

import android.content.Intent;
import android.preference.Preference;

/**
 * 点守夜模式详细设置点击监听
 */
final class FirewallNightSettingsClickListener implements Preference.OnPreferenceClickListener {
	
	final FirewallSettingsNightActivity activity;
	
	FirewallNightSettingsClickListener(final FirewallSettingsNightActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public boolean onPreferenceClick(final Preference preference) {
		
		final Intent intent = new Intent(this.activity, FireWallSettingsNight2Activity.class);
		this.activity.startActivity(intent);
		
		return false;
	}
}
