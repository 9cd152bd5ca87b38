/*
 * Click handler for the dialog's cancel button that does nothing, so the dialog simply closes.
 */
package com.ixvatra.security.commumgr;

import android.content.DialogInterface;

final class OnekeyCallCancelListener implements DialogInterface.OnClickListener {

	final OnekeyCallSettingActivity activity;
	
	OnekeyCallCancelListener( OnekeyCallSettingActivity a ) {
		activity = a;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Do Nothing
	}
}
