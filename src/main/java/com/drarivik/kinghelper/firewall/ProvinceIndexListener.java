/*
 * Stores the tapped province row in provinceIndex and then calls onProvinceSelected;
 * ProvinceChoiceListener later branches on this same field.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

// 省份索引事件
final class ProvinceIndexListener implements DialogInterface.OnClickListener {
    // 主Activity的引用
    final IpDialSettingsActivity activity;

    ProvinceIndexListener(IpDialSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.provinceIndex = which;
        this.activity.onProvinceSelected();
    }
}
