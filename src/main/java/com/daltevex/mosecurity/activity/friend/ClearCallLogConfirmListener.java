package com.daltevex.mosecurity.activity.friend;

import android.content.DialogInterface;

/**
 * Deletes the whole call log of the contact after OK.
 */
final class ClearCallLogConfirmListener implements DialogInterface.OnClickListener {
	
	private final CallLogOptionsListener parent;
	
	ClearCallLogConfirmListener(CallLogOptionsListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		parent.activity.doDeleteAllCallLog(parent.item);
	}
	
}
