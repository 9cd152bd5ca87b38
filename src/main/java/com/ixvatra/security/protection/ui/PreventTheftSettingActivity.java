/*
 * Loads the anti-theft preferences from XML and shows the stored emergency contact as that
 * preference's summary. Clicks on that preference go to SettingPreferenceClickListener.
 * onCreateDialog builds dialog 1, a phone-number field prefilled with the stored contact. OK hands
 * the field to SetContactClickListener, cancel goes to DialogDismissListener, and keys go to
 * EnterKeyListener.
 */
package com.ixvatra.security.protection.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.text.InputType;
import android.widget.EditText;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * Anti-theft settings: the emergency contact (edited in dialog 1) and the switches. The master
 * switch is stored under the "open" key that the boot check and the SMS commands read
 * (PreventTheftPrefs.isProtectOpen).
 */
public class PreventTheftSettingActivity extends PreferenceActivity {
	private static final int DIALOG_CONTACT = 1;

	Preference emergencyContactPreference;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.kn_protection_setting);
		// The key comes from a string resource and must equal the key in the XML. Otherwise
		// findPreference returns null and the next line throws.
		emergencyContactPreference = findPreference(getString(R.string.protection_EmergencyContacts_key));
		emergencyContactPreference.setSummary(PreventTheftPrefs.getEmergencyContact(this));
		emergencyContactPreference.setOnPreferenceClickListener(new SettingPreferenceClickListener(this));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Any other id goes to the default handling, which creates no dialog.
		if (id != DIALOG_CONTACT) {
			return super.onCreateDialog(id);
		}
		// Managed dialogs are created once and then reused, so the field is prefilled with the
		// contact as it was when the dialog was first built.
		EditText input = new EditText(this);
		// The phone input type brings up a dial-pad style keyboard for the number.
		input.setInputType(InputType.TYPE_CLASS_PHONE);
		input.setText(PreventTheftPrefs.getEmergencyContact(this));
		input.setOnKeyListener(new EnterKeyListener(this));
		return new AlertDialog.Builder(this)
				.setTitle(R.string.protection_setting_contact)
				.setView(input)
				.setPositiveButton(R.string.btn_ok, new SetContactClickListener(this, input))
				.setNegativeButton(R.string.btn_cancel, new DialogDismissListener(this))
				.create();
	}
}
