package com.daltevex.mosecurity.activity;

import android.content.DialogInterface;

/**
 * Backing out of the password dialog closes the screen.
 */
final class PasswordDialogCancelListener implements DialogInterface.OnCancelListener {

	private final BaseContactActivity activity;

	PasswordDialogCancelListener(BaseContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// The back key counts as giving up, so the screen never stays open unpassed.
		activity.finish();
	}
}
