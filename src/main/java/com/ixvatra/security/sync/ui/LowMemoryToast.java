package com.ixvatra.security.sync.ui;

import android.widget.Toast;

/**
 * Posted by ContactsBackupTask through runOnUiThread when the SD card has at most 102400 bytes
 * free, so the short toast is shown from the UI thread.
 */
final class LowMemoryToast implements Runnable {

    public final void run() {
        Toast.makeText(task.activity, "SD\u30ab\u30fc\u30c9\u306e\u30e1\u30e2\u30ea\u304c\u4e0d\u8db3", Toast.LENGTH_SHORT).show();
    }

    final ContactsBackupTask task;

    LowMemoryToast(ContactsBackupTask contactsbackuptask) {
        super();
        task = contactsbackuptask;
    }
}
