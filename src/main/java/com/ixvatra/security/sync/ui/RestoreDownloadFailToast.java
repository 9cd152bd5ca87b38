/*
 * UI-thread Runnable that shows a short toast when RestoreDownloadTask fails to download a
 * selected backup file.
 */
package com.ixvatra.security.sync.ui;

import android.widget.Toast;

final class RestoreDownloadFailToast implements Runnable {
    final RestoreDownloadTask task;

    RestoreDownloadFailToast(RestoreDownloadTask task) {
        this.task = task;
    }

    public final void run() {
        Toast.makeText(task.activity, "ダウンロードが失敗", Toast.LENGTH_SHORT).show();
    }
}
