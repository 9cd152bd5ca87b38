package com.daltevex.mosecurity.activity.friend;

import android.content.DialogInterface;

/**
 * Leaves selection mode when the delete progress dialog closes.
 */
final class CallLogDeleteDismissListener implements DialogInterface.OnDismissListener {
	
	private final CallLogSelectionListener parent;
	
	CallLogDeleteDismissListener(CallLogSelectionListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		parent.activity.doSelectionCanceled();
	}
	
}
