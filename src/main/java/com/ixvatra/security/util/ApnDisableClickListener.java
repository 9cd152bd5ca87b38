/*
 * Handles a dialog button click: calls ApnManager.insertApns with false using the owning
 * preference's context, then shows a long toast.
 */
package com.ixvatra.security.util;

import android.content.DialogInterface;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.traffic.ApnManager;

final class ApnDisableClickListener implements DialogInterface.OnClickListener
{
	final MyDialogPreference preference;
	final boolean enabled;
	ApnDisableClickListener(MyDialogPreference preference, boolean enabled)
	{
		this.preference = preference;
		this.enabled = enabled;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		ApnManager.insertApns(preference.getContext(), false);
		// The flag given at construction chooses the toast text: true gives the array_0 string and
		// false the array_1 string; the which argument is not read.
		int resId = enabled ? R.string.traffic_apn_settings_array_0_toast : R.string.traffic_apn_settings_array_1_toast;
		Toast.makeText(preference.getContext(), resId, Toast.LENGTH_LONG).show();
	}
}
