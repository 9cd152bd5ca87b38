package com.daltevex.mosecurity.activity.friend;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.daltevex.mosecurity.model.BlockEntry;

/**
 * Refreshes the SMS list when a message carries a "sms" entry in its data bundle.
 */
final class SmsMessageHandler extends Handler {
	
	private final PeopleSmsLogActivity activity;
	
	SmsMessageHandler(PeopleSmsLogActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		Bundle b = msg.getData();
		Object o = b.get("sms");
		// Messages without a "sms" entry are ignored.
		if (o != null) {
			BlockEntry item = (BlockEntry) o;
			// An entry whose message type is exactly 3 does not trigger a refresh; any other type does.
			if (item.getMessageType() != 3)
				activity.refreshSmsList();
		}
	}
	
};
