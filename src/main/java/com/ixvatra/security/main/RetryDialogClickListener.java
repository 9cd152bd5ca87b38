/*
 * Dialog click listener that calls the activity's retryUpdate for whichever button it is attached
 * to.
 */
package com.ixvatra.security.main;

import android.content.DialogInterface;

final class RetryDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RetryDialogClickListener(MainActivity mainact) {
        this.activity = mainact;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.retryUpdate();
    }
}
