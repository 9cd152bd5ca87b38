package com.daltevex.mosecurity.activity.friend;

import android.os.Handler;
import android.os.Message;

/**
 * Reloads the calls of one friend on any change of the kept calls.
 */
final class PeopleCallLogHandler extends Handler {

	private final PeopleCallLogActivity activity;

	PeopleCallLogHandler(PeopleCallLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The message content is ignored; every notice triggers a full reload.
		activity.reloadData();
	}
}
