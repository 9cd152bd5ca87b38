/*
 * Does nothing when a dialog button is pressed, so the dialog closes and the manager is left
 * untouched.
 */
package com.ixvatra.security.software;

import android.content.DialogInterface;

final class IgnoreClickListener implements DialogInterface.OnClickListener {
    final SoftwareManager2 manager;

    IgnoreClickListener(final SoftwareManager2 manager) {
        this.manager = manager;
    }

    public final void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
