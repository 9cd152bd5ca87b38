/*
 * On its creating thread, passes message 1 from the check controller to the activity's main
 * handler as message 0, unless the check was cancelled after the message was queued.
 */
package com.ixvatra.security.main;

import android.os.Handler;
import android.os.Message;

final class UpdateCheckHandler extends Handler
{
    final UpdateCheckProgressController controller;

    UpdateCheckHandler(UpdateCheckProgressController updatecheckprogresscontroller)
    {
        this.controller = updatecheckprogresscontroller;
    }

    @Override
    public final void handleMessage(Message message)
    {
        if(message.what == 1 && !controller.cancelled)
        {
            Message.obtain(controller.activity.mainHandler, 0, controller).sendToTarget();
        }
    }
}
