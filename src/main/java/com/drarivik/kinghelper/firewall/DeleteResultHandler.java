/*
 * Handles the message that SmsDeleteThread sends when deletion ends, refreshing the sender list on
 * the looper of the thread that created this handler.
 */
package com.drarivik.kinghelper.firewall;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * 删除完成后，更新视图
 */
final class DeleteResultHandler extends Handler {
    final ServiceSmsGroupActivity activity;

    DeleteResultHandler(final ServiceSmsGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // The message content is ignored; checked senders are removed from the adapter first, then
        // the list is reloaded, redrawn and a success toast shown.
        this.activity.groupAdapter.removeCheckedSenders();
        activity.reloadGroupList();
        activity.groupAdapter.notifyDataSetChanged();
        Toast.makeText(this.activity,
                R.string.sms_scanner_result_delete_success, Toast.LENGTH_LONG)
                .show();
    }
}
