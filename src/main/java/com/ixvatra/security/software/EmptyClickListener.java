/*
 * Dialog button listener that does nothing; pressing the button only closes the dialog, as
 * AlertDialog buttons do by default.
 */
package com.ixvatra.security.software;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener {
    final SoftwareManager2 manager;

    EmptyClickListener(final SoftwareManager2 parent) {
        this.manager = parent;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
    }
}
