package com.ixvatra.security.importx;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * Shows the loading dialog.
 */
final class ShowLoadingDialogThread extends Thread {
	
	/** Activity this thread belongs to. */
	final BaseImportActivity activity;
	
	ShowLoadingDialogThread(final BaseImportActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Runs inside the handler's post, on the main thread, despite extending Thread.
		activity.showDialog(R.string.kn_loading_text);
	}

}
