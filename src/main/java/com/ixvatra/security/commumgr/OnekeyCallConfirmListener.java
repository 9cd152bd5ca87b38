/*
 * Click handler for the dialog's confirm button that hands the choice to the activity's
 * handleConfirm.
 */
package com.ixvatra.security.commumgr;

import android.content.DialogInterface;

final class OnekeyCallConfirmListener implements DialogInterface.OnClickListener {

	final OnekeyCallSettingActivity activity;
	
	OnekeyCallConfirmListener( OnekeyCallSettingActivity a ) {
		activity = a;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.handleConfirm();
	}
}
