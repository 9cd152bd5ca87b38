package com.daltevex.mosecurity.activity;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;

/**
 * Warns, when the import box is ticked, that the number's calls and messages leave the phone's
 * stores; not after "never show".
 */
final class ImportCheckedListener implements CompoundButton.OnCheckedChangeListener {

	/**
	 * Shared with DontAlertImport. Changing the key leaves an earlier "never show" choice unread.
	 */
	static final String KEY_NEVER_SHOW = "private_space_import_warning_never_show";

	private final BaseContactActivity activity;

	ImportCheckedListener(BaseContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only ticking shows the warning; unticking never does.
		if (isChecked && !PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(KEY_NEVER_SHOW, false))
			activity.showDialog(BaseContactActivity.DIALOG_IMPORT_WARNING);
	}
}
