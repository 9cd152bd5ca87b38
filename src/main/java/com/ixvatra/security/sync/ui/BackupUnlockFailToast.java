/*
 * Posted by SmsRestoreTask to the UI thread to toast that decompressing the backup file into its
 * temporary path failed.
 */
package com.ixvatra.security.sync.ui;

import android.widget.Toast;

final class BackupUnlockFailToast
  implements Runnable
{
  final SmsRestoreTask task;

  BackupUnlockFailToast(SmsRestoreTask paramSmsRestoreTask)
  {
    this.task = paramSmsRestoreTask;
  }

  public final void run()
  {
	Toast.makeText(this.task.activity, "バックアップファイル解凍失敗", Toast.LENGTH_SHORT).show();
  }
}
