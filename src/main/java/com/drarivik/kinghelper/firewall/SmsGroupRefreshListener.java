/*
 * Calls the activity's regroupMessages on any button press, whatever dialog or button it came
 * from.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

final class SmsGroupRefreshListener implements DialogInterface.OnClickListener {
    final ServiceSmsGroupActivity activity;

    SmsGroupRefreshListener(final ServiceSmsGroupActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.activity.regroupMessages();
    }
}
