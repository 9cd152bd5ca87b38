/*
 * Handles the password step of the setup guide. It reads the password and its confirmation from
 * PreventTheftGuideActivity and checks them in order. When a new password is accepted, it saves a
 * hash through PreventTheftPrefs. On success it moves on to PreventTheftGuideECActivity; on any
 * failure it shows a long toast with the matching message.
 */
package com.ixvatra.security.protection.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;

import java.util.regex.Pattern;

//手机防盗向导：设置密码
final class PasswordSetClickListener implements View.OnClickListener {
	final PreventTheftGuideActivity activity;
	PasswordSetClickListener(PreventTheftGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		String pwd = activity.passwordInput.getText().toString();
		String pwd2 = activity.confirmInput.getText().toString();
		int messageResId = 0;
		boolean valid = false;
		// The checks run in a fixed order and the first one that fails picks the message: empty
		// field, mismatch, keep-existing mask, then pattern.
		if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwd2)) {
			valid = false;
			messageResId = R.string.set_password_fail_text_null;
		} else if (!pwd.equals(pwd2)) {
			valid = false;
			messageResId = R.string.set_password_fail_text;
		} else if (pwd.equals(PreventTheftPrefs.DEFAULT_PASSWORD_MASK)
				&& PreventTheftPrefs.getSecurityPassword(activity) != null) {
			// Reached when both fields hold DEFAULT_PASSWORD_MASK and a password is already
			// stored. Nothing is written, so the stored password is kept. This test must come
			// before the pattern check, since '#' is outside PASSWORD_PATTERN.
			valid = true;
		} else if (!Pattern.compile(PreventTheftPrefs.PASSWORD_PATTERN)
				.matcher(pwd).matches()) {
			// For example, "abc12" (five characters) or "abc-1234" (contains '-') ends up here,
			// while "abc123" passes.
			valid = false;
			messageResId = R.string.set_password_fail_illegal_text;
		} else {
			valid = true;
			PreventTheftPrefs.setSecurityPassword(activity, pwd);
		}
		if (valid) {
			Toast.makeText(activity, R.string.set_password_success_text, Toast.LENGTH_SHORT).show();

			Intent intent = new Intent();
			intent.setClass(activity, PreventTheftGuideECActivity.class);
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity, messageResId, Toast.LENGTH_LONG).show();
		}
	}
}
