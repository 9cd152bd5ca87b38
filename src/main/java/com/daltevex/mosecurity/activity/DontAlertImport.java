/*
 * Button handler of the import warning dialog. It stores the never-show flag that the import
 * checkbox listener reads before showing the warning again.
 */
package com.daltevex.mosecurity.activity;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

/**
 * "Never show" of the import warning.
 */
final class DontAlertImport implements DialogInterface.OnClickListener {

	private final BaseContactActivity activity;

	DontAlertImport(BaseContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// commit writes synchronously, so the flag is in place before the box can be ticked again.
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putBoolean(ImportCheckedListener.KEY_NEVER_SHOW, true).commit();
	}
}
