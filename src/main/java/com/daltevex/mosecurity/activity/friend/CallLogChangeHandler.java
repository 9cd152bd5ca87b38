package com.daltevex.mosecurity.activity.friend;

import android.os.Handler;
import android.os.Message;

/**
 * Reloads the call log screen on any message.
 */
final class CallLogChangeHandler extends Handler {
	
	private final FriendCallLogActivity activity;
	
	CallLogChangeHandler(FriendCallLogActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		activity.reloadData();
	}
	
}
