/*
 * Dialog button handler that closes SyncBackupActivity by finishing it, whichever button was
 * pressed; the dialog argument is not used.
 */
package com.ixvatra.security.sync.ui;

import android.content.DialogInterface;

final class SyncBackupExitDialogListener
  implements DialogInterface.OnClickListener
{
  final SyncBackupActivity activity;

  SyncBackupExitDialogListener(SyncBackupActivity paramSyncBackupActivity)
  {
    this.activity = paramSyncBackupActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.finish();
  }
}
