/*
 * Acknowledge-button handler for the generic message dialog; clicking it takes no further action.
 */
package com.ixvatra.security.sync;

import android.content.DialogInterface;

final class KnowListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
	}
}
