package com.ixvatra.security.importx;

import android.content.DialogInterface;

/**
 * User cancel the loading dialog, finish this activity.
 */
final class DialogCancelListener implements DialogInterface.OnCancelListener {
	/** Activity this listener listens for. */
	final BaseImportActivity activity;
	
	DialogCancelListener(final BaseImportActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onCancel(DialogInterface dialog) {
		// Backing out of loading closes the whole tab rather than leaving an empty list.
		activity.finish();
	}
}
