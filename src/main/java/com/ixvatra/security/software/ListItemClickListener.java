package com.ixvatra.security.software;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.daltevex.mosecurity.model.LookupResult;

/**
 * Opens the app action dialog for the tapped row.
 */
final class ListItemClickListener implements AdapterView.OnItemClickListener {
    final SoftwareManager2 manager;

    ListItemClickListener(final SoftwareManager2 manager) {
        this.manager = manager;
    }

    public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long n) {
        manager.selectedPosition = position;
        // Header rows have no contact, so tapping one only logs.
        final SoftwareListAdapter perentAdapter = manager.allAdapter;
        final int selected = manager.selectedPosition;
        final LookupResult appInfo;
        if ((appInfo = perentAdapter.getAppInfo(selected)).getContact() == null) {
            Log.d("", "app is null");
        } else {
            // Removing the dialog first makes it rebuild with the newly selected app.
            manager.removeDialog(2);
            manager.showDialog(2);
        }
    }
}
