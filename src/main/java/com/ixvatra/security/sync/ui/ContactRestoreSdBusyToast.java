package com.ixvatra.security.sync.ui;

import android.widget.Toast;

final class ContactRestoreSdBusyToast implements Runnable {
    final ContactRestoreTask task;

    ContactRestoreSdBusyToast(ContactRestoreTask task) {
        this.task = task;
    }

    public final void run() {
        // Duration 0 is Toast.LENGTH_SHORT. Posted from the background thread through
        // runOnUiThread.
        Toast.makeText(task.activity, "SDカードが準備中", 0).show();
    }
}
