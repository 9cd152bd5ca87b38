/*
 * Adapts Notifier to an Android Handler for SMS changes. Each dispatch wraps a BlockEntry in a
 * Bundle under the key "sms", sets the message code to the change type's ordinal, and posts the
 * message.
 */
package com.ixvatra.security.dispatch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.daltevex.mosecurity.model.BlockEntry;

/**
 * “短信通知者”，通过Handler发送短信被更新，插入或删除的消息
 * 
 * 
 */
public final class SmsNotifier implements Notifier {

	private Handler handler;

	public SmsNotifier(Handler handler) {
		this.handler = handler;
	}

	@Override
	public final void dispatch(Object data, ChangeType type) {
		// The cast throws ClassCastException when data is not a BlockEntry; a null passes the
		// cast.
		sendSms((BlockEntry) data, type);
	}

	/**
	 * 将指定的SMS数据通过Handler发送，通知其发生了改变
	 * */
	private void sendSms(BlockEntry entry, ChangeType type) {
		Message msg = new Message();
		// The ordinal follows enum order: ADD=0, REMOVE=1, UPDATE=2.
		msg.what = type.ordinal();
		Bundle bundle = new Bundle();
		bundle.putSerializable("sms", entry);
		msg.setData(bundle);
		handler.sendMessage(msg);
	}
}
