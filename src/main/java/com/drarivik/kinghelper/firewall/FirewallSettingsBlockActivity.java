/*
 * Sets up the call blocking preference screen and holds the static handlers that its listener
 * classes call. The reject-mode list is keyed by label. onCreate writes the stored
 * CallRejectMode's label as both value and summary, and onRejectModeChange maps the chosen label
 * back through CallRejectMode.fromLabel. isCdma is computed once from the TelephonyManager phone
 * type.
 */
package com.drarivik.kinghelper.firewall;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.telephony.TelephonyManager;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * Call blocking settings: the reject mode, and call waiting, switched by dialling the network's
 * service code after a confirmation.
 */
public class FirewallSettingsBlockActivity extends PreferenceActivity {

	boolean isCdma;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FirewallSettings.setContext(this);
		isCdma = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType()
				== TelephonyManager.PHONE_TYPE_CDMA;
		addPreferencesFromResource(R.xml.firewall_block_preference);

		ListPreference mode = (ListPreference) findPreference(getString(R.string.firewall_settingsk_call_blocking_mode_key));
		String label = FirewallSettings.getCallRejectMode().getLabel();
		mode.setValue(label);
		mode.setSummary(label);
		mode.setOnPreferenceChangeListener(new FirewallBlockModeChangeListener(this, mode));
		findPreference(getString(R.string.firewall_settingsk_call_waiting_key))
				.setOnPreferenceChangeListener(new FirewallBlockCallChangeListener(this));
	}

	/** Stores the chosen reject mode; the value is the mode's label. */
	static boolean onRejectModeChange(FirewallSettingsBlockActivity activity, ListPreference preference, Object value) {
		// Returning false stops the ListPreference from saving the value itself; the mode is saved
		// through FirewallSettings, and the value and summary are set by hand.
		CallRejectMode mode = CallRejectMode.fromLabel(value.toString());
		FirewallSettings.setCallRejectMode(mode);
		preference.setValue(mode.getLabel());
		preference.setSummary(mode.getLabel());
		return false;
	}

	/** Asks before dialling the call-waiting service code. */
	static void showCallWaitingDialog(FirewallSettingsBlockActivity activity, CheckBoxPreference preference, Uri uri,
			boolean checked) {
		// Both buttons get the preference and the requested checked state so either can act on the
		// checkbox; only confirm gets the uri.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.firewall_settingsk_call_waiting);
		builder.setMessage(R.string.firewall_settingsk_call_waiting_confirm);
		builder.setPositiveButton(R.string.firewall_ok, new FirewallCallDialogConfirmListener(activity, uri, checked, preference));
		builder.setNegativeButton(R.string.firewall_cancel, new FirewallCallDialogCancelListener(activity, checked, preference));
		builder.show();
	}
}
