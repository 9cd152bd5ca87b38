/*
 * Checks the number typed into PreventTheftGuideECActivity's contactInput and, if it passes,
 * stores it as the emergency contact and moves the guide on to PreventTheftGuideCompleteActivity;
 * a failure only shows a long toast naming the reason.
 */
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
		int messageResId = 0;
		boolean valid = false;
		// Emptiness is checked before the pattern because NUMBER_PATTERN uses * and would accept
		// an empty string.
		if (TextUtils.isEmpty(number)) {
			valid = false;
			messageResId = R.string.set_password_fail_phone_null;
		} else if (!Pattern.compile(PreventTheftPrefs.NUMBER_PATTERN).matcher(number).matches()) {
			valid = false;
			messageResId = R.string.set_password_fail_phone_illegal;
		} else {
			valid = true;
			PreventTheftPrefs.setEmergencyContact(activity, number);
		}
		if (valid) {
			Toast.makeText(activity, R.string.set_contact_set_sucess,
					Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.setClass(activity, PreventTheftGuideCompleteActivity.class);
			activity.startActivity(intent);
		} else {
			 Toast.makeText(activity, messageResId, Toast.LENGTH_LONG).show();
		}
	}
}
