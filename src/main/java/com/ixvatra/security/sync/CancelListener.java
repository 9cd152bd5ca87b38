/*
 * Negative-button handler for the verify-failed dialog; its onClick takes no action.
 */
package com.ixvatra.security.sync;

import android.content.DialogInterface;

final class CancelListener implements
		DialogInterface.OnClickListener {

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
	}
}
