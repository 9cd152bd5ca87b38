package com.daltevex.mosecurity.activity;

import android.content.DialogInterface;

/**
 * The screen stays open only if the password dialog closed with the right password.
 */
final class PasswordDialogDismissListener implements DialogInterface.OnDismissListener {

	private final BaseContactActivity activity;

	PasswordDialogDismissListener(BaseContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// passed must be set before the dismiss, as PasswordConfirmListener does, or the screen
		// closes.
		if (!activity.passed)
			activity.finish();
	}
}
