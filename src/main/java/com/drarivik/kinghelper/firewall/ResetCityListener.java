/*
 * Handles a city dialog button. If no city has been picked, it disables the dependent preferences,
 * sets the 閉じる type, resets the stored province index and reloads provinceCity; both dialogs are
 * then removed.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * 城市选择对话框按钮点击监听器
 */
final class ResetCityListener implements DialogInterface.OnClickListener {

	ResetCityListener(IpDialSettingsActivity context) {
		activity = context;
	}
	
	private final IpDialSettingsActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(TextUtils.isEmpty(activity.selectedCity)){
			activity.provincePreference.setEnabled(false);
			activity.headerPreference.setEnabled(false);
			activity.customHeaderPreference.setEnabled(false);
			activity.noUsePreference.setEnabled(false);
			
			IpDialPrefs.setIpDialType("閉じる");
			activity.dialTypePreference.setSummary("閉じる");
			activity.dialTypePreference.setValue("閉じる");
			IpDialPrefs.setLocalProvinceIndex(0);
			// Replaces the bare province name that ProvinceSelectListener put in memory with the
			// last saved name, or "" if none.
			activity.provinceCity = IpDialPrefs.getLocalProvinceCity("");
		}
		activity.removeDialog(4096);
		activity.removeDialog(8192);
	}

}
