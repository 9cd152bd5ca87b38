/*
 * Dispatches a choice from the sender group's item dialog by index: 0 views the group, 1 opens the
 * conversation with the selected sender, 2 shows the report dialog, and any other index does
 * nothing.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

import com.ixvatra.security.util.NavigationUtil;

final class SmsGroupItemClickListener implements DialogInterface.OnClickListener {
    final ServiceSmsGroupActivity activity;

    SmsGroupItemClickListener(ServiceSmsGroupActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            default:
                return;
            case 0:
                this.activity.viewSelectedGroup();
                return;
            case 1:
                // Relies on activity.selectedPosition pointing at the right adapter row before the
                // dialog is shown.
                final SmsSender sender = (SmsSender) activity.groupAdapter.getItem(activity.selectedPosition);
                NavigationUtil.openConversation(activity, sender.address);
                return;
            case 2:
                this.activity.showReportDialog();
        }
    }
}
