/*
 * Removes only dialog 12288, leaving dialog 16384 and all saved preferences untouched;
 * CloseDialogsListener is the variant that removes both.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

// 取消动作
final class DismissDialogListener implements DialogInterface.OnClickListener {
    // 主Activity的引用
    final IpDialSettingsActivity activity;

    DismissDialogListener(IpDialSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.removeDialog(12288);
    }
}
