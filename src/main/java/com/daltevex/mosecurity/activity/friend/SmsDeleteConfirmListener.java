package com.daltevex.mosecurity.activity.friend;

import android.content.DialogInterface;

import com.daltevex.mosecurity.model.BlockEntry;

/**
 * Deletes one message after the user confirms.
 */
final class SmsDeleteConfirmListener implements DialogInterface.OnClickListener {
	
	private final BlockEntry item;
	private final SmsItemOptionsListener parent;
	
	SmsDeleteConfirmListener(SmsItemOptionsListener parent, BlockEntry old) {
		this.parent = parent;
		this.item = old;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The index is taken from the item itself, not from the list's current selection.
		parent.activity.smsManager.deleteById(item.getId());
	}
	
}
