/*
 * Starts FirewallSettingTimeLanjie on every click of its preference with no first-click check, and
 * returns false so default click handling still runs.
 */
package com.drarivik.kinghelper.firewall;

import android.content.Intent;
import android.preference.Preference;

final class FirewallSettingsTimeClickListener implements Preference.OnPreferenceClickListener {
	
	final FirewallSettingsActivity activity;
	
	FirewallSettingsTimeClickListener(final FirewallSettingsActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public boolean onPreferenceClick(final Preference preference) {
		
		final Intent intent = new Intent(this.activity, FirewallSettingTimeLanjie.class);
		this.activity.startActivity(intent);
		return false;
	}
}
