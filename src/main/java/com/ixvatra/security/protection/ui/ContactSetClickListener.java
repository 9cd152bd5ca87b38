package com.ixvatra.security.protection.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;

import java.util.regex.Pattern;

final class ContactSetClickListener implements View.OnClickListener {
	final PreventTheftGuideECActivity activity;
	ContactSetClickListener(PreventTheftGuideECActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		String number = activity.contactInput.getText().toString();
		int i = 0;
		boolean bool = false;
		// Empty input is rejected first because NUMBER_PATTERN also matches the empty string.
		if (TextUtils.isEmpty(number)) {
			bool = false;
			i = R.string.set_password_fail_phone_null;
		} else if (!Pattern.compile(PreventTheftPrefs.NUMBER_PATTERN).matcher(number).matches()) {
			// Only digits pass; a plus sign, space or dash is refused.
			bool = false;
			i = R.string.set_password_fail_phone_illegal;
		} else {
			// The contact is saved only on success. Failures keep the old contact and show the
			// reason in a long toast.
			bool = true;
			PreventTheftPrefs.setEmergencyContact(activity, number);
		}
		if (bool) {
			Toast.makeText(activity, R.string.set_contact_set_sucess,
					Toast.LENGTH_SHORT).show();
			Intent i1 = new Intent();
			i1.setClass(activity, PreventTheftGuideCompleteActivity.class);
			activity.startActivity(i1);
		} else {
			 Toast.makeText(activity, i, Toast.LENGTH_LONG).show();
		}
	}
}
