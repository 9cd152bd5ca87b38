/*
 * A dialog button listener that, when clicked, passes the stored loader to a new APK-update or
 * data-update progress controller. The apk flag picks which one.
 */
package com.ixvatra.security.main;

import android.content.DialogInterface;

import com.ixvatra.security.download.UpdateLoader;

/**
 * Starts the download the user agreed to, each time with a new controller.
 */
final class UpdateConfirmListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;
    private final UpdateLoader task;
    /**
     * True starts the APK controller and false the data controller. The same loader goes to a
     * fresh controller on every click.
     */
    private final boolean apk;

    UpdateConfirmListener(MainActivity a, UpdateLoader task, boolean apk) {
        activity = a;
        this.task = task;
        this.apk = apk;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if (apk) {
            new ApkUpdateProgressController(activity).startApkDownload(task);
        } else {
            new DataUpdateProgressController(activity).startDataDownload(task);
        }
    }
}
