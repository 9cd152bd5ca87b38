/*
 * Handles the cancel button of the delete prompt in the SMS scan result detail list by closing the
 * dialog; nothing is deleted and no state changes.
 */
package com.drarivik.kinghelper.common;

import android.content.DialogInterface;

final class CancelDeleteListener implements DialogInterface.OnClickListener {
    final SmsScanResultDetailListActivity activity;

    CancelDeleteListener(SmsScanResultDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
