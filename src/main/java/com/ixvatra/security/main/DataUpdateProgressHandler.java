/*
 * Applies data update events on the thread that created it: message 0 stores the value in
 * progressValue and shows it in the dialog, and message 2 passes the controller to the activity's
 * main handler as message 2 unless cancelled.
 */
package com.ixvatra.security.main;

import android.os.Handler;
import android.os.Message;

final class DataUpdateProgressHandler extends Handler {
    final DataUpdateProgressController controller;

    DataUpdateProgressHandler(DataUpdateProgressController dataupdateprogresscontroller) {
        this.controller = dataupdateprogresscontroller;
    }

    @Override
    public final void handleMessage(Message message) {
        switch(message.what) {
            default:
                break;
            case 2:
                if(!controller.cancelled) {
                    Message.obtain(controller.activity.mainHandler, 2, controller).sendToTarget();
                }
                break;

            case 0:
                controller.progressValue = ((Integer) message.obj).intValue();
                controller.progressDialog.setProgress(controller.progressValue);
                break;
        }
    }
}
