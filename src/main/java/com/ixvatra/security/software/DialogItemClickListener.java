/*
 * Maps a choice in the app action dialog to a PathCallback. The clicked index selects the
 * callback, which then receives the package name of the chosen app.
 */
package com.ixvatra.security.software;

import android.content.DialogInterface;

import com.daltevex.mosecurity.model.ContactInfo;

import java.util.List;

final class DialogItemClickListener implements DialogInterface.OnClickListener {
    final SoftwareManager2 manager;
    final ContactInfo app;
    final List callbacks;

    DialogItemClickListener(final SoftwareManager2 parent, final ContactInfo app, final List callbacks) {
        this.manager = parent;
        this.app = app;
        this.callbacks = callbacks;
    }

    /**
     * which indexes callbacks directly, so the list must hold one PathCallback per dialog item, in
     * the same order as the items.
     */
    public final void onClick(final DialogInterface dialog, final int which) {
        ((PathCallback) callbacks.get(which)).onPackageChosen(this.app.getNumber());
    }
}
