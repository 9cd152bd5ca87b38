/*
 * Opens FirewallSettingsBlockActivity when its preference is clicked, building the intent with
 * setClass on an empty Intent and returning false so default click handling continues.
 */
package com.drarivik.kinghelper.firewall;

import android.content.Intent;
import android.preference.Preference;

/**
 * 拦截设置点击监听
 */
final class FirewallSettingsBlockClickListener implements Preference.OnPreferenceClickListener {
	
	final FirewallSettingsActivity activity;
	
	FirewallSettingsBlockClickListener(final FirewallSettingsActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public boolean onPreferenceClick(final Preference preference) {

		Intent intent = new Intent();
		intent.setClass(this.activity, FirewallSettingsBlockActivity.class);
		this.activity.startActivity(intent);
		return false;
	}
}
