/*
 * Deletes, on its own thread, the SMS rows of type 1 for every sender checked in the activity's
 * group adapter, advancing the progress dialog one step per sender, then signals the handler and
 * dismisses the dialog.
 */
package com.drarivik.kinghelper.firewall;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

final class SmsDeleteThread extends Thread {
    final ProgressDialog progressDialog;
    final Handler handler;
    final ServiceSmsGroupActivity activity;

    SmsDeleteThread(final ServiceSmsGroupActivity activity, final ProgressDialog progressDialog, final Handler handler) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.handler = handler;
    }

    @Override
    public final void run() {
        int progress = 0;
        for (final SmsSender sender : this.activity.groupAdapter.getCheckedSenders()) {
            final String[] selectionArgs = {sender.address};
            try {
                // Removes the rows whose address equals the sender's and whose type is 1; a
                // failure for one sender is swallowed and the loop continues.
                activity.getContentResolver().delete(
                        android.provider.Telephony.Sms.CONTENT_URI,
                        "address = ? and type = 1",
                        selectionArgs);
            } catch (Exception e) {
            }
            progress++;
            this.progressDialog.setProgress(progress);
        }
        // The message is sent only after the loop, so DeleteResultHandler runs once every delete
        // has been attempted.
        this.handler.sendMessage(Message.obtain());
        this.progressDialog.dismiss();
    }
}
