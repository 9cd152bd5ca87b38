package com.ixvatra.security.main;

import android.content.DialogInterface;

import com.ixvatra.security.monitor.EventDispatcher;

/**
 * Every dismissal cancels the task and removes the controller from EventDispatcher.
 */
final class DataUpdateDismissListener implements DialogInterface.OnDismissListener {
    final DataUpdateProgressController controller;

    DataUpdateDismissListener(DataUpdateProgressController dataupdateprogresscontroller) {
        this.controller = dataupdateprogresscontroller;
    }

    @Override
    public final void onDismiss(DialogInterface dialoginterface) {
        controller.cancelled = true;
        controller.dataState.cancel();
        EventDispatcher.getInstance().unregister(EventDispatcher.TYPE_DOWNLOAD_PROGRESS, controller);
    }
}
