/*
 * Forwards any button press on the dialog to the activity's performBulkAction, ignoring which
 * button it was.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

final class SmsGroupBulkActionListener implements DialogInterface.OnClickListener {
    final ServiceSmsGroupActivity activity;

    SmsGroupBulkActionListener(final ServiceSmsGroupActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog,
                              int which) {
        this.activity.performBulkAction();
    }
}
