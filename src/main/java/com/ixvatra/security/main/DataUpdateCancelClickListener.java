package com.ixvatra.security.main;

import android.content.DialogInterface;

/**
 * Sets the cancel flag before cancelling, so that a completion event arriving late is ignored.
 */
final class DataUpdateCancelClickListener implements DialogInterface.OnClickListener {
    final DataUpdateProgressController controller;

    DataUpdateCancelClickListener(DataUpdateProgressController dataupdateprogresscontroller) {
        this.controller = dataupdateprogresscontroller;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        controller.cancelled = true;
        controller.dataState.cancel();
    }
}
