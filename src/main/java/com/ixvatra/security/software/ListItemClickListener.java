/*
 * Opens the action dialog for a tapped app row, after storing the row position as the manager's
 * selection.
 */
package com.ixvatra.security.software;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
    final SoftwareManager2 manager;

    ListItemClickListener(final SoftwareManager2 manager) {
        this.manager = manager;
    }

    public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long n) {
        manager.selectedPosition = position;
        // Header rows hold no app, so a null contact means a header was tapped and only a log line
        // is written. The lookup uses allAdapter, whose leading entries match the user list
        // positions.
        if (manager.allAdapter.getAppInfo(manager.selectedPosition).getContact() == null) {
            Log.d("", "app is null");
        } else {
            // Removing the managed dialog first makes showDialog build it again for the newly
            // selected app instead of reusing the cached one.
            manager.removeDialog(2);
            manager.showDialog(2);
        }
    }
}
