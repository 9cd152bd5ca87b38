/*
 * UI-thread Runnable that shows a short toast when ContactRestoreTask cannot open or read the
 * contact backup file.
 */
package com.ixvatra.security.sync.ui;

import android.widget.Toast;

final class ContactRestoreOpenFailToast implements Runnable {
    final ContactRestoreTask task;

    ContactRestoreOpenFailToast(ContactRestoreTask task) {
        this.task = task;
    }

    public final void run() {
        Toast.makeText(task.activity, "バックアップファイル開く失敗", Toast.LENGTH_SHORT).show();
    }
}
