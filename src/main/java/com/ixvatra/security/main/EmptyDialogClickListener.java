/*
 * Dialog button listener that ignores every click; it only stores the activity it was built with.
 */
package com.ixvatra.security.main;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    EmptyDialogClickListener(MainActivity mainact) {
        this.activity = mainact;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
