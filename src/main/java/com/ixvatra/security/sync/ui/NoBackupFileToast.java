/*
 * Posted by SmsRestoreTask to the UI thread to toast that no backup file exists at the configured
 * path.
 */
package com.ixvatra.security.sync.ui;

import android.widget.Toast;

final class NoBackupFileToast
  implements Runnable
{
  final SmsRestoreTask task;

  NoBackupFileToast(SmsRestoreTask paramSmsRestoreTask)
  {
    this.task = paramSmsRestoreTask;
  }

  public final void run()
  {
	Toast.makeText(this.task.activity, "バックアップファイルがありません", Toast.LENGTH_SHORT).show();
  }
}
