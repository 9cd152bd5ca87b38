package com.daltevex.mosecurity.activity.friend;

import android.app.ProgressDialog;

import com.daltevex.mosecurity.model.CallRecord;

import java.util.List;

/**
 * Deletes the given call records in a background thread and reports progress.
 */
final class CallLogDeleteThread extends Thread {
	
	private final List items;
	private final FriendCallLogActivity activity;
	private final ProgressDialog dialog;
	
	CallLogDeleteThread(FriendCallLogActivity activity, 
		List items, ProgressDialog dialog) {
		this.activity = activity;
		this.items = items;
		this.dialog = dialog;
	}
	
	@Override
	public final void run() {
		// Progress is set to the loop index i after each record.
		for (int i = 0; i < items.size(); i ++) {
			activity.callLogManager.restoreCall((CallRecord) items.get(i));
			dialog.setProgress(i);
		}
		// Dismissing runs the dialog's dismiss listener, which ends selection mode.
		dialog.dismiss();
	}
	
}
