/*
 * Shows the backup list rows through SimpleAdapter and keeps each row's checkbox in step with the
 * activity's checkedItems array, which ItemCheckListener writes back on every click.
 */
package com.ixvatra.security.sync.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SimpleAdapter;

import com.ikingsoftjp.mguardprooem1.R;

import java.util.List;

public final class BackupListAdapter extends SimpleAdapter {

    final SyncBackupActivity activity;

    public BackupListAdapter(SyncBackupActivity syncbackupactivity, Context context, List list, String as[], int ai[]) {
        super(context, list, R.layout.kn_sync_backup_and_restore_list_item, as, ai);
        activity = syncbackupactivity;
    }

    /**
     * Recycled row views may still show another row's check state, so the box is reset from
     * checkedItems[i] every time; checkedItems must have an entry for every list position.
     */
    public final View getView(int i, View view, ViewGroup viewgroup) {
        view = super.getView(i, view, viewgroup);
        CheckBox checkbox = (CheckBox)view.findViewById(R.id.check);
        checkbox.setChecked(activity.checkedItems[i]);
        checkbox.setOnClickListener(new ItemCheckListener(this, i));
        return view;
    }
}
