/*
 * Acknowledge-button handler for error dialogs that have a resource message; clicking it takes no
 * action.
 */
package com.ixvatra.security.sync;

import android.content.DialogInterface;

final class ErrorInfoListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
	}
}
