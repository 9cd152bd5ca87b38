/*
 * Finishes the given contact activity when a dialog is cancelled, as by Back or an outside touch,
 * rather than by a button.
 */
package com.daltevex.mosecurity.activity;

import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnCancelListener{
    final BaseContactActivity activity;

    FinishOnCancelListener(final BaseContactActivity activity){
        this.activity = activity;
    }

    @Override
	public final void onCancel(final DialogInterface dialog){
        activity.finish();
    }
}
