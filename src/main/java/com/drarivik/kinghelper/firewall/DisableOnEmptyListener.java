/*
 * Handles a province dialog button. If no place is set, it disables the dependent preferences,
 * sets the 閉じる dial type and resets the stored province index, then closes the province dialog.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;
import android.text.TextUtils;

final class DisableOnEmptyListener implements DialogInterface.OnClickListener {

	DisableOnEmptyListener(IpDialSettingsActivity context) {
		activity = context;
	}
	private final IpDialSettingsActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 当地区为空时,将选择拨打号码的类型菜单也置为不可选
		if (TextUtils.isEmpty(activity.provinceCity)) {
			activity.provincePreference.setEnabled(false);
			activity.headerPreference.setEnabled(false);
			activity.customHeaderPreference.setEnabled(false);
			activity.noUsePreference.setEnabled(false);
			
			// Written to prefs, summary and value alike, so the screen matches what is stored.
			IpDialPrefs.setIpDialType("閉じる");
			activity.dialTypePreference.setSummary("閉じる");
			activity.dialTypePreference.setValue("閉じる");
			IpDialPrefs.setLocalProvinceIndex(0);
		}
		activity.removeDialog(4096);
	}
}
