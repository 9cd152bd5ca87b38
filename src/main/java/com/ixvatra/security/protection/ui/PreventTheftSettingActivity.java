package com.ixvatra.security.protection.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.widget.EditText;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * Anti-theft settings: the emergency contact (edited in dialog 1) and the switches. The master
 * switch also writes the "open" key that the boot check reads, so both stay in step.
 */
public class PreventTheftSettingActivity extends PreferenceActivity implements
		Preference.OnPreferenceChangeListener {
	private static final int DIALOG_CONTACT = 1;

	Preference emergencyContactPreference;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.kn_protection_setting);
		emergencyContactPreference = findPreference(getString(R.string.protection_EmergencyContacts_key));
		emergencyContactPreference.setSummary(PreventTheftPrefs.getEmergencyContact(this));
		emergencyContactPreference.setOnPreferenceClickListener(new SettingPreferenceClickListener(this));
		findPreference(getString(R.string.protection_setting_setting_protect_key)).setOnPreferenceChangeListener(this);
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		editor.putBoolean(getString(R.string.protection_setting_open_protect_key), (Boolean) newValue);
		editor.commit();
		return true;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id != DIALOG_CONTACT) {
			return super.onCreateDialog(id);
		}
		EditText input = new EditText(this);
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
