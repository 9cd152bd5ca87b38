package com.daltevex.mosecurity.activity.friend;

import android.content.DialogInterface;

/**
 * Closes the friend screen when the button is pressed.
 */
final class FriendFinishClickListener implements DialogInterface.OnClickListener {
	
	private final FriendActivity activity;
	
	FriendFinishClickListener(FriendActivity activity) {
		this.activity = activity;
	}
		
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
	
}
