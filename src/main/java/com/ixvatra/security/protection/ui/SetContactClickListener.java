/*
 * OK-button handler of the settings dialog that edits the emergency contact: it checks the
 * EditText content, saves it, refreshes the preference summary and toasts the outcome.
 */
package com.ixvatra.security.protection.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;

import java.util.regex.Pattern;

/**
 * 紧急联系人设置对话框的确定按钮处理
 */
final class SetContactClickListener implements DialogInterface.OnClickListener {
	final PreventTheftSettingActivity activity;
	final EditText input;

	SetContactClickListener(PreventTheftSettingActivity activity, EditText et) {
		this.activity = activity;
		input = et;
	}

	@Override
	public final void onClick(final DialogInterface di, final int i) {
		final String number = input.getText().toString();
		int messageResId = 0;
		// Same rules as ContactSetClickListener: empty input fails first, then the digits-only
		// pattern, written here as a literal equal to NUMBER_PATTERN.
		if (TextUtils.isEmpty(number))
			messageResId = R.string.set_password_fail_phone_null;
		else if (!Pattern.compile("^[0-9]*$").matcher(number)
				.matches())
			messageResId = R.string.set_password_fail_phone_illegal;
		else {
			PreventTheftPrefs.setEmergencyContact(
					activity, number);
			// The summary is read back from preferences rather than taken from number, so it shows
			// what was actually stored.
			activity.emergencyContactPreference
					.setSummary(PreventTheftPrefs
							.getEmergencyContact(activity));
			messageResId = R.string.set_contact_modity_sucess;
		}
		Toast.makeText(activity, messageResId, Toast.LENGTH_LONG)
				.show();
	}
}
