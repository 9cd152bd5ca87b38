package com.daltevex.mosecurity.activity.friend;

import android.content.DialogInterface;

/**
 * Moves on to dialog 2 when this dialog's button is pressed.
 */
final class FriendShowDialogListener implements DialogInterface.OnClickListener {
	
	private final FriendActivity activity;
	
	FriendShowDialogListener(FriendActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.showDialog(2);
	}
	
}
