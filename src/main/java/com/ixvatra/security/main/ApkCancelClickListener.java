/*
 * Cancel-button handler for the APK download dialog: it marks the controller cancelled, so the
 * completion message is dropped, then asks the download task to stop.
 */
package com.ixvatra.security.main;

import android.content.DialogInterface;

final class ApkCancelClickListener implements DialogInterface.OnClickListener {
    final ApkUpdateProgressController controller;

    ApkCancelClickListener(ApkUpdateProgressController apkupdateprogresscontroller) {
        this.controller = apkupdateprogresscontroller;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        controller.cancelled = true;
        controller.downloadState.cancel();
    }
}
