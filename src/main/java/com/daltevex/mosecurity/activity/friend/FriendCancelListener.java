package com.daltevex.mosecurity.activity.friend;

import android.content.DialogInterface;

/**
 * Closes the friend screen when the dialog is cancelled, for example with Back.
 */
final class FriendCancelListener implements DialogInterface.OnCancelListener {
	
	private final FriendActivity activity;
	
	FriendCancelListener(FriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		activity.finish();
	}
	
}
