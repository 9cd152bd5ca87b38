/*
 * Stores the index picked in a choice dialog into the activity's checkedChoice, without dismissing
 * the dialog or acting on the choice.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

final class SmsGroupSelectListener implements DialogInterface.OnClickListener {
    final ServiceSmsGroupActivity activity;

    SmsGroupSelectListener(final ServiceSmsGroupActivity activity) {
        this.activity = activity;
    }

    // 参数1: 对话框自身
    // 参数2: 选择的项
    public final void onClick(DialogInterface dialog,
                              int which) {
        this.activity.checkedChoice = which;
    }
}
