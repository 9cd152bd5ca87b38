/*
 * A dialog button listener that dismisses whichever dialog delivered the click, no matter which
 * button was pressed.
 */
package com.ixvatra.security.protection.ui;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
	final PreventTheftSettingActivity activity;

	DialogDismissListener(PreventTheftSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
