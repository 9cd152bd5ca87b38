/*
 * Click listener for one row's checkbox. It copies the checked state into activity.selectedItems
 * at the row position given by RestoreListAdapter, which reads that array back when binding rows.
 */
package com.ixvatra.security.sync.ui;

import android.view.View;
import android.widget.CheckBox;

final class RestoreItemCheckListener implements View.OnClickListener {
    final RestoreListAdapter adapter;
    final int position;

    RestoreItemCheckListener(RestoreListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        // The clicked view is cast to CheckBox, and the click has already toggled its state when
        // this runs.
        if (((CheckBox) view).isChecked()) {
            adapter.activity.selectedItems[position] = true;
        } else {
            adapter.activity.selectedItems[position] = false;
        }
    }
}
