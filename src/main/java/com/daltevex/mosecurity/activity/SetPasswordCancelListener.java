package com.daltevex.mosecurity.activity;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Backing out of setting the password closes the screen.
 */
final class SetPasswordCancelListener implements DialogInterface.OnCancelListener {

	private final Activity activity;

	SetPasswordCancelListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Cancelling ends the screen whether or not a password already exists.
		activity.finish();
	}
}
