/*
 * Dialog button handler that opens the system wireless settings screen from SyncBackupActivity
 * using the platform ACTION_WIRELESS_SETTINGS intent, without finishing the activity.
 */
package com.ixvatra.security.sync.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class WirelessSettingsDialogListener
  implements android.content.DialogInterface.OnClickListener
{
  final SyncBackupActivity activity;

  WirelessSettingsDialogListener(SyncBackupActivity paramSyncBackupActivity)
  {
    this.activity = paramSyncBackupActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
  }
}
