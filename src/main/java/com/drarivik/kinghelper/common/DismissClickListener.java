/*
 * Dialog button listener that only dismisses the dialog it belongs to.
 */
package com.drarivik.kinghelper.common;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final SmsScanResultrListActivity activity;
	
    DismissClickListener(SmsScanResultrListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();       
    }
}
