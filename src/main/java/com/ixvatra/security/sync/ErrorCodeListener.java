/*
 * Button handler for error dialogs that have a resource title; its onClick takes no action.
 */
package com.ixvatra.security.sync;

import android.content.DialogInterface;

final class ErrorCodeListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
	}
}
