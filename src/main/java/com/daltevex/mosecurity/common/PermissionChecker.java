package com.daltevex.mosecurity.common;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the confirmations the user can turn off.
 */
public final class PermissionChecker {

	private PermissionChecker() {
	}

	/**
	 * True until the "don't ask again" box of the kill-all dialog is checked.
	 */
	public static boolean shouldConfirmKillAll(Context context) {
		// The default of true keeps the confirmation on while the preference was never written.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
				"public_preference_confirm_kill_all", true);
	}
}
