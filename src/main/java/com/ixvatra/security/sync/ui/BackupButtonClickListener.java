/*
 * Handles the backup button in SyncBackupActivity. When no backup item is checked it shows a tip
 * message and stops. When the preferences already hold a session_id it starts the backup directly.
 * Otherwise it opens LoginAct for a result with request code 15, which is how the activity tells
 * this login round trip apart from others.
 */
package com.ixvatra.security.sync.ui;

import android.content.Intent;
import android.view.View;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.sync.MessageUtil;
import com.ixvatra.security.sync.SyncConfig;

final class BackupButtonClickListener
  implements View.OnClickListener
{
  final SyncBackupActivity activity;

  BackupButtonClickListener(SyncBackupActivity paramSyncBackupActivity)
  {
    this.activity = paramSyncBackupActivity;
  }

  public final void onClick(View paramView)
  {
    if (SyncConfig.isNoneSelected(activity.checkStates))
    {
      MessageUtil.showMessage(activity, R.string.sync_backup_noselect_tip);
      return;
    }
    if (activity.preferences.contains("session_id"))
    {
      activity.startBackup();
      return;
    }
    activity.startActivityForResult(new Intent(activity, LoginAct.class), 15);
  }
}
