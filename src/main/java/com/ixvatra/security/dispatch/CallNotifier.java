/*
 * Adapts the Notifier contract to an Android Handler. Each dispatch wraps a CallRecord in a Bundle
 * under the key "CALL", uses the change type's ordinal as the message code, and posts the message.
 */
package com.ixvatra.security.dispatch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.daltevex.mosecurity.model.CallRecord;

/**
 * “来电通知者”，通过Handler发送通话记录被更新，插入或删除的消息
 * 
 * 
 */
public final class CallNotifier implements Notifier {

	private Handler handler;

	public CallNotifier(Handler handler) {
		this.handler = handler;
	}

	@Override
	public final void dispatch(Object data, ChangeType type) {
		// The cast throws ClassCastException when data is not a CallRecord; a null passes the cast
		// and is stored as is.
		sendCall((CallRecord) data, type);
	}

	/**
	 * 发送通话记录被增/删/改的消息
	 */
	private void sendCall(CallRecord call, ChangeType type) {
		Message msg = new Message();
		// Receivers decode this with ChangeType.values(), so reordering the enum constants changes
		// the codes.
		msg.what = type.ordinal();
		Bundle bundle = new Bundle();
		bundle.putSerializable("CALL", call);
		msg.setData(bundle);
		handler.sendMessage(msg);
	}
}
