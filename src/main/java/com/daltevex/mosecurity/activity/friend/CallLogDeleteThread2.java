package com.daltevex.mosecurity.activity.friend;

import android.app.ProgressDialog;

import com.daltevex.mosecurity.model.CallRecord;

import java.util.List;

/**
 * Deletes by the record type of each selected item and reports progress.
 */
final class CallLogDeleteThread2 extends Thread {
	
	private final List items;
	private final ProgressDialog dialog;
	private final CallLogSelectionListener parent;
	
	CallLogDeleteThread2(CallLogSelectionListener parent, 
		List items, ProgressDialog dialog) {
		this.parent = parent;
		this.items = items;
		this.dialog = dialog;
	}
	
	@Override
	public final void run() {
		for (int i = 0; i < items.size(); i ++) {
			CallRecord item = (CallRecord) items.get(i);
			parent.activity.callLogManager.deleteByRecordId(item.getRecordId());
			dialog.setProgress(i);
		}
		// Dismissing runs the dismiss listener, which leaves selection mode.
		dialog.dismiss();
	}
	
}
