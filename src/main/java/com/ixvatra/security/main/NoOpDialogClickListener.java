/*
 * Dialog click listener that takes no action for any button; it only holds the activity it was
 * built with.
 */
package com.ixvatra.security.main;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    NoOpDialogClickListener(MainActivity mainact) {
        this.activity = mainact;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
