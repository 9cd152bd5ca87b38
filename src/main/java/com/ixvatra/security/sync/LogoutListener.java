/*
 * Acknowledge-button handler for the logout success dialog; its onClick takes no action.
 */
package com.ixvatra.security.sync;

import android.content.DialogInterface;

final class LogoutListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
	}
}
