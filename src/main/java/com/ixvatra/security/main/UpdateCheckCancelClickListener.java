/*
 * Cancel-button handler for the update check: it flags the controller so its result never reaches
 * the activity, then cancels the UpdateLoader currently in checkState.
 */
package com.ixvatra.security.main;

import android.content.DialogInterface;

final class UpdateCheckCancelClickListener implements DialogInterface.OnClickListener {
    final UpdateCheckProgressController controller;

    UpdateCheckCancelClickListener(UpdateCheckProgressController updatecheckprogresscontroller) {
        this.controller = updatecheckprogresscontroller;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        controller.cancelled = true;
        controller.checkState.cancel();
    }
}
