/*
 * UI-thread Runnable that shows a short toast when RestoreDownloadTask finds the SD card not
 * ready.
 */
package com.ixvatra.security.sync.ui;

import android.widget.Toast;

final class RestoreSdBusyToast implements Runnable {
    final RestoreDownloadTask task;

    RestoreSdBusyToast(RestoreDownloadTask task) {
        this.task = task;
    }

    public final void run() {
        Toast.makeText(task.activity, "SDカードが準備中", Toast.LENGTH_SHORT).show();
    }
}
