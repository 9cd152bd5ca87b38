/*
 * Runs when the APK download dialog is dismissed: it marks the controller cancelled, cancels the
 * download task and removes the controller from download-progress events, which it stays
 * subscribed to until then.
 */
package com.ixvatra.security.main;

import android.content.DialogInterface;

import com.ixvatra.security.monitor.EventDispatcher;

final class ApkDismissListener implements DialogInterface.OnDismissListener
{
    final ApkUpdateProgressController controller;

    ApkDismissListener(ApkUpdateProgressController apkupdateprogresscontroller)
    {
        this.controller = apkupdateprogresscontroller;
    }

    @Override
    public final void onDismiss(DialogInterface dialoginterface)
    {
        controller.cancelled = true;
        controller.downloadState.cancel();
        EventDispatcher.getInstance().unregister(EventDispatcher.TYPE_DOWNLOAD_PROGRESS, controller);
    }
}
