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
		final String str = input.getText().toString();
		int j = 0;
		// Empty input is checked first, because the digits pattern accepts an empty string.
		if (TextUtils.isEmpty(str))
			j = R.string.set_password_fail_phone_null;
		else if (!Pattern.compile("^[0-9]*$").matcher(str)
				.matches())
			j = R.string.set_password_fail_phone_illegal;
		else {
			PreventTheftPrefs.setEmergencyContact(
					activity, str);
			// The summary is read back from prefs, so it shows what was actually stored.
			activity.emergencyContactPreference
					.setSummary(PreventTheftPrefs
							.getEmergencyContact(activity));
			j = R.string.set_contact_modity_sucess;
		}
		// Success and both failures all use the same long toast.
		Toast.makeText(activity, j, Toast.LENGTH_LONG)
				.show();
	}
}
