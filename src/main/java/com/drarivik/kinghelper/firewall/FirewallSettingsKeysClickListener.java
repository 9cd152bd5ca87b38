/*
 * Opens the keyword list screen, FirewallSettingsKeysActivity, from a click on its preference,
 * returning false so the preference's default click handling still runs.
 */
package com.drarivik.kinghelper.firewall;

import android.content.Intent;
import android.preference.Preference;

/**
 * 关键字进入列表
 */
final class FirewallSettingsKeysClickListener implements Preference.OnPreferenceClickListener {
		
		final FirewallSettingsActivity activity;
		
		FirewallSettingsKeysClickListener(final FirewallSettingsActivity activity) {
				
				this.activity = activity;
		}
		
		@Override
		public boolean onPreferenceClick(final Preference preference) {

				final Intent intent = new Intent(this.activity, FirewallSettingsKeysActivity.class);
				this.activity.startActivity(intent);
				return false;
		}
}
