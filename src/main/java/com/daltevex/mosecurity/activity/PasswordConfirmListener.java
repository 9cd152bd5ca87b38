package com.daltevex.mosecurity.activity;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.location.PasswordManager;

/**
 * Opens the space when the typed password is the space's one; a wrong one leaves the screen
 * unpassed, so closing the dialog closes the screen.
 */
final class PasswordConfirmListener implements DialogInterface.OnClickListener {

	private final BaseContactActivity activity;
	private final TextView passwordText;

	PasswordConfirmListener(BaseContactActivity activity, TextView passwordText) {
		this.activity = activity;
		this.passwordText = passwordText;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String password = passwordText.getText().toString();
		// The field is emptied at once, so the typed password is not there when the dialog opens
		// again.
		passwordText.setText(null);
		// Checked against the password of the current space, the dummy one when isDummy is set.
		if (PasswordManager.getInstance(activity).checkPassword(activity.isDummy, password)) {
			activity.markPassed();
		} else {
			Toast.makeText(activity, R.string.contact_password_wrong_text, Toast.LENGTH_SHORT).show();
		}
		// Dismissed in both cases; the dismiss listener then closes the screen unless markPassed
		// ran.
		dialog.dismiss();
	}
}
