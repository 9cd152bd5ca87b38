/*
 * Click handler for the dialog's neutral button that does nothing, so the dialog simply closes.
 */
package com.ixvatra.security.commumgr;

import android.content.DialogInterface;

final class OnekeyCallNeutralListener implements DialogInterface.OnClickListener {

	final OnekeyCallSettingActivity activity;
	
	OnekeyCallNeutralListener( OnekeyCallSettingActivity a ) {
		activity = a;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Do Nothing
	}
}
