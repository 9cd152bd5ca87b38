package com.ixvatra.security.importx;

/**
 *	Request a new thread to pre-load data for the list.
 */
final class LoadListThread extends Thread {
	
	/** Activity this thread belongs to. */
	final BaseImportActivity activity;
	
	LoadListThread(final BaseImportActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// A retained adapter is reused, so data is loaded once per set of configuration changes.
		if (BaseImportActivity.adapter == null)
			BaseImportActivity.adapter = activity.createListAdapter();
		// The adapter is handed to the main thread through message 1, never set on the list here.
		activity.handler.sendEmptyMessage(1);
	}
	
	
}
