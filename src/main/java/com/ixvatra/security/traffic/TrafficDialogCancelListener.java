/*
 * A dialog button listener whose onClick body is empty, so choosing that button runs no code of
 * its own.
 */
package com.ixvatra.security.traffic;

import android.content.DialogInterface;

final class TrafficDialogCancelListener implements DialogInterface.OnClickListener {
	final TrafficMainActivity activity;

	TrafficDialogCancelListener(TrafficMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
