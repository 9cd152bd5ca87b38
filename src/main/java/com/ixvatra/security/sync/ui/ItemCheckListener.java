/*
 * Copies a row checkbox's new state into the activity's checkedItems at the row position captured
 * when BackupListAdapter bound the row, so selections outlive view recycling.
 */
package com.ixvatra.security.sync.ui;

import android.view.View;
import android.widget.CheckBox;

final class ItemCheckListener implements android.view.View.OnClickListener {

    public final void onClick(View view) {
        if (((CheckBox)view).isChecked()) {
            adapter.activity.checkedItems[position] = true;
        } else {
            adapter.activity.checkedItems[position] = false;
        }
    }

    final BackupListAdapter adapter;
    final int position;

    ItemCheckListener(BackupListAdapter backuplistadapter, int i)
    {
        super();
        adapter = backuplistadapter;
        position = i;
    }
}
