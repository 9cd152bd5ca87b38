/*
 * Toggles the check box of a tapped backup list row and copies the new state into the activity's
 * checkStates array, which the backup button reads to decide what to back up.
 */
package com.ixvatra.security.sync.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.ikingsoftjp.mguardprooem1.R;

final class BackupItemClickListener
  implements AdapterView.OnItemClickListener
{
  final SyncBackupActivity activity;

  BackupItemClickListener(SyncBackupActivity paramSyncBackupActivity)
  {
    this.activity = paramSyncBackupActivity;
  }

  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    CheckBox checkBox = (CheckBox)paramView.findViewById(R.id.check);
    checkBox.setChecked(!checkBox.isChecked());
    // The row position indexes checkStates directly, so the list order must match the array's item
    // order.
    activity.checkStates[paramInt] = checkBox.isChecked();
  }
}
