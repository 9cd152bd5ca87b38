/*
 * Does nothing when a SoftwareManager2 dialog is cancelled; the dialog closes and no state on the
 * manager changes.
 */
package com.ixvatra.security.software;

import android.content.DialogInterface;

final class IgnoreCancelListener implements DialogInterface.OnCancelListener {
    final SoftwareManager2 manager;

    IgnoreCancelListener(final SoftwareManager2 manager) {
        this.manager = manager;
    }

    public final void onCancel(final DialogInterface dialogInterface) {
    }
}
