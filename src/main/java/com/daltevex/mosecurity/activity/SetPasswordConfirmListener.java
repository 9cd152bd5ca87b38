package com.daltevex.mosecurity.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.location.PasswordManager;

/**
 * Stores the new password of the space: the old one must match when there is one, and the new
 * one must be non-empty and typed twice alike. A refused first
 * password closes the screen.
 */
final class SetPasswordConfirmListener implements DialogInterface.OnClickListener {

	private final View passwordView;
	private final PasswordManager passwordManager;
	private final boolean isDummy;
	private final Activity activity;

	SetPasswordConfirmListener(View passwordView, PasswordManager passwordManager, boolean isDummy,
			Activity activity) {
		this.passwordView = passwordView;
		this.passwordManager = passwordManager;
		this.isDummy = isDummy;
		this.activity = activity;
	}

	private String text(int id) {
		TextView view = (TextView) passwordView.findViewById(id);
		String text = view.getText().toString();
		// Each field is cleared as it is read, so no password is left in the dialog when it is
		// shown again.
		view.setText(null);
		return text;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String oldPassword = text(R.id.old_password_value);
		String newPassword = text(R.id.new_password_value);
		String confirm = text(R.id.confirm_password_value);
		// 0 means no error; otherwise it holds the string resource of the message.
		int error = 0;
		// Checks run in order and stop at the first failure: old password, then empty new one,
		// then mismatch. The old one is checked only once a password exists.
		if (passwordManager.hasPassword(isDummy) && !passwordManager.checkPassword(isDummy, oldPassword))
			error = R.string.contact_password_wrong_text;
		else if (newPassword.length() == 0)
			error = R.string.contact_password_empty_text;
		else if (!newPassword.equals(confirm))
			error = R.string.contact_password_mismatch_text;
		// Dismissed on every outcome, so a retry needs the dialog opened again.
		dialog.dismiss();
		if (error != 0) {
			Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
			// without a password the space cannot open
			if (!passwordManager.hasPassword(isDummy))
				activity.finish();
			return;
		}
		// Reached only when every check passed.
		passwordManager.setPassword(isDummy, newPassword);
		Toast.makeText(activity, R.string.contact_password_set_text, Toast.LENGTH_SHORT).show();
	}
}
