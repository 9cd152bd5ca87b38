/*
 * Stores the tapped option index in selectedOptionIndex and immediately calls applySelectedOption;
 * the assignment comes first so that state is in place when the call runs.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

// 选择项事件
final class OptionSelectListener implements DialogInterface.OnClickListener {
    // 主Activity的引用
    final IpDialSettingsActivity activity;

    OptionSelectListener(IpDialSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, final int which) {
        this.activity.selectedOptionIndex = which;
        this.activity.applySelectedOption();
    }
}
