/*
 * Confirms a city pick by saving the province index, the combined province-and-city name and the
 * city index, then showing that name and closing both the province and city dialogs.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

/**
 * 城市选择对话框按钮点击监听器
 */
final class CitySelectListener implements DialogInterface.OnClickListener {

	CitySelectListener(IpDialSettingsActivity context) {
		activity = context;
	}
	private final IpDialSettingsActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// append the chosen city to the province name
		activity.selectedCity = activity.cities[activity.cityIndex];
		// ProvinceSelectListener leaves only the province name here, so 河北 plus 石家庄 gives 河北石家庄.
		activity.provinceCity = activity.provinceCity + activity.selectedCity;
		
		IpDialPrefs.setLocalProvinceIndex(activity.provinceIndex);
		IpDialPrefs.setLocalProvinceCity(activity.provinceCity);
		IpDialPrefs.setLocalCityIndex(activity.cityIndex);
		activity.provincePreference.setSummary(activity.provinceCity);
		activity.removeDialog(4096);
		activity.removeDialog(8192);
	}
}
