/*
 * Posted by SmsRestoreTask to the UI thread to toast that the decompressed backup database could
 * not be opened.
 */
package com.ixvatra.security.sync.ui;

import android.widget.Toast;

final class BackupOpenFailToast
  implements Runnable
{
  final SmsRestoreTask task;

  BackupOpenFailToast(SmsRestoreTask paramSmsRestoreTask)
  {
    this.task = paramSmsRestoreTask;
  }

  public final void run()
  {
	Toast.makeText(this.task.activity, "バックアップファイル開く失敗", Toast.LENGTH_SHORT).show();
  }
}
