/*
 * Cancel listener for SoftwareManager2 dialogs that does nothing, so cancelling only closes the
 * dialog.
 */
package com.ixvatra.security.software;

import android.content.DialogInterface;

final class EmptyCancelListener implements DialogInterface.OnCancelListener {
    final SoftwareManager2 manager;

    EmptyCancelListener(final SoftwareManager2 parent) {
        super();
        this.manager = parent;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
    }
}
