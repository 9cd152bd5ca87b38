/*
 * Runnable that shows a short toast through ContactRestoreTask's activity when the SD card is not
 * ready at the start of a contact restore.
 */
package com.ixvatra.security.sync.ui;

import android.widget.Toast;

final class ContactRestoreSdBusyToast implements Runnable {
    final ContactRestoreTask task;

    ContactRestoreSdBusyToast(ContactRestoreTask task) {
        this.task = task;
    }

    public final void run() {
        // Posted from the background thread through runOnUiThread.
        Toast.makeText(task.activity, "SDカードが準備中", Toast.LENGTH_SHORT).show();
    }
}
