package com.ixvatra.security.sync.ui;

import android.widget.Toast;

/**
 * Posted by ContactsBackupTask through runOnUiThread when the SD card is not ready, so its short
 * toast is shown from the UI thread.
 */
final class SdPreparingToast implements Runnable {

    public final void run() {
        Toast.makeText(task.activity, "SD\u30ab\u30fc\u30c9\u304c\u6e96\u5099\u4e2d", Toast.LENGTH_SHORT).show();
    }

    final ContactsBackupTask task;

    SdPreparingToast(ContactsBackupTask contactsbackuptask) {
        super();
        task = contactsbackuptask;
    }
}
