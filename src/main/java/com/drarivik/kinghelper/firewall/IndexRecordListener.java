/*
 * Stores the tapped row index in the activity's clickedIndex and does nothing else: it neither
 * saves a preference nor closes a dialog.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

// 记录当前点击索引
final class IndexRecordListener implements DialogInterface.OnClickListener {
    // 主Activity的引用
    final IpDialSettingsActivity activity;

    IndexRecordListener(IpDialSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, final int which) {
        this.activity.clickedIndex = which;
    }
}
