/*
 * Confirms the city picked in the city list. It turns the stored cityIndex into a name, saves
 * province and city to IpDialPrefs, updates the area summary, and then removes dialogs 12288 and
 * 16384.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

// 城市选择事件
final class CityChoiceListener implements DialogInterface.OnClickListener {
    // 主Activity的引用
    final IpDialSettingsActivity activity;

    CityChoiceListener(IpDialSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // cityIndex is set by CityIndexListener and indexes the array ProvinceChoiceListener
        // filled. For example, province 5 with cityIndex 2 gives 石家庄 and summary 河北石家庄, while
        // index 0 (选择全省) shows just 河北.
        this.activity.cityName = this.activity.cityNames[this.activity.cityIndex];
        IpDialPrefs.setNoUseProvinceIndex(this.activity.provinceIndex);
        IpDialPrefs.setNoUseProvince(this.activity.provinceName);
        IpDialPrefs.setNoUseCityIndex(this.activity.cityIndex);
        IpDialPrefs.setNoUseCity(this.activity.cityName);

        if ("选择全省".equals(this.activity.cityName)) {
            this.activity.areaPreference.setSummary(this.activity.provinceName);
        } else {
            this.activity.areaPreference.setSummary(this.activity.provinceName + this.activity.cityName);
        }

        // Removing a dialog rather than only dismissing it makes the next showDialog create it
        // anew.
        this.activity.removeDialog(12288);
        this.activity.removeDialog(16384);
    }
}
