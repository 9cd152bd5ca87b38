/*
 * Binds backup list rows with SimpleAdapter and keeps each row's checkbox in step with
 * activity.selectedItems. getView sets the checkbox from the array on every call, so a recycled
 * row view shows the state of its new position. It also attaches a RestoreItemCheckListener that
 * writes clicks back to the same index.
 */
package com.ixvatra.security.sync.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SimpleAdapter;

import com.ikingsoftjp.mguardprooem1.R;

import java.util.List;

public final class RestoreListAdapter extends SimpleAdapter {
    final SyncRestoreActivity activity;

    public RestoreListAdapter(SyncRestoreActivity activity, Context context, List data, String[] from, int[] to) {
        super(context, data, R.layout.kn_sync_backup_and_restore_list_item, from, to);
        this.activity = activity;
    }

    public final android.view.View getView(int position, android.view.View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        CheckBox box = ((CheckBox)view.findViewById(R.id.check));
        // selectedItems must have an entry for every row position the list can show.
        box.setChecked(this.activity.selectedItems[position]);
        box.setOnClickListener(new RestoreItemCheckListener(this, position));
        return view;
    }
}
