/*
 * Removes both dialog 12288 and dialog 16384 without writing any preference, so the saved province
 * and city stay as they were.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

// 关闭地区和城市对话框
final class CloseDialogsListener implements DialogInterface.OnClickListener {
    // 主Activity的引用
    final IpDialSettingsActivity activity;

    CloseDialogsListener(IpDialSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.removeDialog(12288);
        this.activity.removeDialog(16384);
    }
}
