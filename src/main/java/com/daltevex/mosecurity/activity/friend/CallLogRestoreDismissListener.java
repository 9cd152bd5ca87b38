package com.daltevex.mosecurity.activity.friend;

import android.content.DialogInterface;

/**
 * Leaves selection mode when the restore progress dialog closes.
 */
final class CallLogRestoreDismissListener implements DialogInterface.OnDismissListener {
	
	private final CallLogSelectionListener parent;
	
	CallLogRestoreDismissListener(CallLogSelectionListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		parent.activity.doSelectionCanceled();
	}
	
}
