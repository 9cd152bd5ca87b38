package com.daltevex.mosecurity.activity;

import android.os.Handler;
import android.os.Message;

import com.daltevex.mosecurity.activity.friend.FriendActivity;

/**
 * Told when an export or restore of a friend ends: the friends list is reloaded.
 */
public final class ExportResultHandler extends Handler {

	private final FriendActivity activity;

	public ExportResultHandler(FriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Clearing the list drops the dialogs of the finished job before the list is rebuilt.
		activity.activeDialogs.clear();
		activity.refreshContacts();
	}
}
