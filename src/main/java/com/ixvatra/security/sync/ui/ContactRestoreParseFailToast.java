/*
 * UI-thread Runnable that shows a short toast when ContactRestoreTask cannot parse the JSON
 * contents of the backup file.
 */
package com.ixvatra.security.sync.ui;

import android.widget.Toast;

final class ContactRestoreParseFailToast implements Runnable {
    final ContactRestoreTask task;

    ContactRestoreParseFailToast(ContactRestoreTask task) {
        this.task = task;
    }

    public final void run() {
        Toast.makeText(task.activity, "バックアップファイル読込失敗", Toast.LENGTH_SHORT).show();
    }
}
