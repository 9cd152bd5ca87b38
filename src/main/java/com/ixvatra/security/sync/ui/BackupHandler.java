package com.ixvatra.security.sync.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class BackupHandler extends Handler
{
  final SyncBackupActivity activity;

  BackupHandler(SyncBackupActivity paramSyncBackupActivity)
  {
    this.activity = paramSyncBackupActivity;
  }

  /**
   * what 1 continues the backup. what 3 hides the progress and shows the result. what 2 and
   * unknown codes are ignored.
   */
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 1:
      activity.continueBackup(activity.backupContext);
      return;
    case 2:
    default:
      return;
    case 0:
      // The inbox step runs only when item 1 is selected and the inbox has messages. Otherwise the
      // SMS item is dropped and the backup continues to the next step.
      if (activity.checkStates[1])
      {
        if (activity.inboxCount > 0)
        {
          activity.backupInbox(activity.backupContext);
          return;
        }
        Toast.makeText(activity, "受信トレイが空きです", Toast.LENGTH_SHORT).show();
        activity.checkStates[1] = false;
        activity.continueBackup(activity.backupContext);
        return;
      }
      activity.continueBackup(activity.backupContext);
      return;
    case 3:
    }
    activity.hideProgress();
    activity.showResult();
  }
}
