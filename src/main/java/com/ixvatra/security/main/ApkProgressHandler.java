/*
 * Applies APK download events to the dialog on the looper of the thread that created this handler:
 * message 0 sets the maximum, message 1 sets the current progress, and message 2 forwards the
 * controller to the activity's main handler as message 1.
 */
package com.ixvatra.security.main;

import android.os.Handler;
import android.os.Message;

final class ApkProgressHandler extends Handler
{
    final ApkUpdateProgressController controller;

    ApkProgressHandler(ApkUpdateProgressController apkupdateprogresscontroller)
    {
        this.controller = apkupdateprogresscontroller;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            break;

        case 2:
            // Checked again here because a cancel can arrive after onEvent has queued message 2.
            if(!controller.cancelled)
            {
                Message.obtain(controller.activity.mainHandler, 1, controller).sendToTarget();
            }
            break;

        case 0:
            controller.progressDialog.setMax(((Integer)message.obj).intValue());
            break;

        case 1:
            controller.progressDialog.setProgress(((Integer)message.obj).intValue());
            break;
        }
    }
}
