/*
 * Opens FirewallSettingTimeLanjie only while FirewallSettings reports the first click; later
 * clicks do nothing and return false.
 */
package com.drarivik.kinghelper.firewall;

import android.content.Intent;
import android.preference.Preference;

/**
 * 点守夜时段拦截设置点击监听
 */
final class FirewallSettingsTimeLanjieClickListener implements Preference.OnPreferenceClickListener {
	
	final FirewallSettingsActivity activity;
	
	FirewallSettingsTimeLanjieClickListener(final FirewallSettingsActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public boolean onPreferenceClick(final Preference preference) {
		
		// 判断是否是第一次点击
		if (FirewallSettings.isNightFirstClick()) {
			// The flag is cleared before the screen starts, so a quick second click cannot open it
			// again.
			FirewallSettings.clearNightFirstClick();
			
			final Intent intent = new Intent(this.activity, FirewallSettingTimeLanjie.class);
			this.activity.startActivity(intent);
		}
		return false;
	}
}
