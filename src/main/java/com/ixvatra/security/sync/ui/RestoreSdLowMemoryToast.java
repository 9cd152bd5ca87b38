/*
 * UI-thread Runnable that shows a short toast when RestoreDownloadTask finds too little free space
 * on the SD card.
 */
package com.ixvatra.security.sync.ui;

import android.widget.Toast;

final class RestoreSdLowMemoryToast implements Runnable {
    final RestoreDownloadTask task;

    RestoreSdLowMemoryToast(RestoreDownloadTask task) {
        this.task = task;
    }

    public final void run() {
        Toast.makeText(task.activity, "SDカードのメモリが不足", Toast.LENGTH_SHORT).show();
    }
}
