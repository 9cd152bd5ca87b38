/*
 * Negative-button handler of the password dialog: it finishes the hosting screen, so the space is
 * left without being opened.
 */
package com.daltevex.mosecurity.activity;

import android.content.DialogInterface;

/**
 * Cancel of the password dialog closes the screen.
 */
final class PasswordCancelListener implements DialogInterface.OnClickListener {

	private final BaseContactActivity activity;

	PasswordCancelListener(BaseContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
