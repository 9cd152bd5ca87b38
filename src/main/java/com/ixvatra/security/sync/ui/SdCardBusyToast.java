package com.ixvatra.security.sync.ui;

import android.widget.Toast;

/**
 * Posted to the UI thread when the SD card is not ready.
 */
final class SdCardBusyToast implements Runnable
{
  final SmsRestoreTask task;

  SdCardBusyToast(SmsRestoreTask paramSmsRestoreTask)
  {
    this.task = paramSmsRestoreTask;
  }

  public final void run()
  {
	Toast.makeText(this.task.activity, "SDカードが準備中", Toast.LENGTH_SHORT).show();
  }
}
