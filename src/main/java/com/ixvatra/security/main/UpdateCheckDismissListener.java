/*
 * Runs on every dismissal of the check dialog, including the one in MainMessageHandler after the
 * check ends: it sets cancelled, cancels checkState and unsubscribes the controller from
 * download-progress events.
 */
package com.ixvatra.security.main;

import android.content.DialogInterface;

import com.ixvatra.security.monitor.EventDispatcher;

final class UpdateCheckDismissListener implements DialogInterface.OnDismissListener {
    final UpdateCheckProgressController controller;

    UpdateCheckDismissListener(UpdateCheckProgressController updatecheckprogresscontroller) {
        this.controller = updatecheckprogresscontroller;
    }

    @Override
    public final void onDismiss(DialogInterface dialoginterface) {
        controller.cancelled = true;
        controller.checkState.cancel();
        EventDispatcher.getInstance().unregister(EventDispatcher.TYPE_DOWNLOAD_PROGRESS, controller);
    }
}
