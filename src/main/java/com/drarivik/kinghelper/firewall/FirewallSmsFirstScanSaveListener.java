/*
 * Button of the first-scan prompt that only saves the don't-show-again choice, storing the inverse
 * of the checkbox under PREF_SHOW_FIRST_SCAN; it starts no scan.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

/**
 * 短信日志监测
 */
final class FirewallSmsFirstScanSaveListener implements DialogInterface.OnClickListener {
	
	final FirewallSmsLogListActivity activity;
	final SharedPreferences preferences;
	final CheckBox checkBox;
	
	FirewallSmsFirstScanSaveListener(final FirewallSmsLogListActivity activity, final SharedPreferences preferences,
			final CheckBox checkBox) {
		
		this.activity = activity;
		this.preferences = preferences;
		this.checkBox = checkBox;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		
		final SharedPreferences.Editor editor = this.preferences.edit();
		// 勾选时不再显示
		editor.putBoolean(FirewallSmsLogListActivity.PREF_SHOW_FIRST_SCAN, !this.checkBox
				.isChecked());
		// commit writes synchronously and returns whether it succeeded; that result is not read
		// here.
		editor.commit();
	}
}
