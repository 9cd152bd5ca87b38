package com.daltevex.mosecurity.activity.friend;

import android.app.ProgressDialog;

import com.daltevex.mosecurity.model.CallRecord;

import java.util.List;

/**
 * Processes the selected records one by one in a background thread.
 */
final class CallLogRestoreThread extends Thread {
	
	private final CallLogSelectionListener parent;
	private final ProgressDialog dialog;
	private final List items;
	
	CallLogRestoreThread(CallLogSelectionListener parent, 
		List items, ProgressDialog dialog) {
		this.parent = parent;
		this.items = items;
		this.dialog = dialog;
	}
	
	@Override
	public final void run() {
		for (int i = 0; i < items.size(); i ++) {
			parent.activity.callLogManager.restoreCall((CallRecord) items.get(i));
			// Progress is the loop index i after each record.
			dialog.setProgress(i);
		}
		// Dismissing runs the dismiss listener, which leaves selection mode.
		dialog.dismiss();
	}
	
}
