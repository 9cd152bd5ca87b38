/*
 * Records the row tapped in the city list into the activity's cityIndex, which CityChoiceListener
 * reads on confirm; nothing is saved here.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

// 城市索引事件
final class CityIndexListener implements DialogInterface.OnClickListener {
    // 主Activity的引用
    final IpDialSettingsActivity activity;

    CityIndexListener(IpDialSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.cityIndex = which;
    }
}
