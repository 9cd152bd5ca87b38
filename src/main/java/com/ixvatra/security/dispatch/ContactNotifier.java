/*
 * Adapts Notifier to an Android Handler for contact changes. Each dispatch wraps a ContactInfo in
 * a Bundle under the key "contact", sets the message code to the change type's ordinal, and posts
 * the message.
 */
package com.ixvatra.security.dispatch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.daltevex.mosecurity.model.ContactInfo;

/**
 * “联系人通知者”，通过Handler发送其变化消息，即新增，删除或修改
 * 
 * 
 */
public final class ContactNotifier implements Notifier {

	private Handler handler;

	public ContactNotifier(Handler handler) {
		this.handler = handler;
	}

	@Override
	public final void dispatch(Object data, ChangeType type) {
		// The cast throws ClassCastException when data is not a ContactInfo; a null passes the
		// cast.
		sendContact((ContactInfo) data, type);
	}

	/**
	 * 将指定的Contact（联系人）数据通过Handler发送，通知其发生了改变
	 */
	private void sendContact(ContactInfo item, ChangeType type) {
		Message msg = new Message();
		// The ordinal follows enum order, so receivers must decode it through ChangeType.values().
		msg.what = type.ordinal();
		Bundle bundle = new Bundle();
		bundle.putSerializable("contact", item);
		msg.setData(bundle);
		handler.sendMessage(msg);
	}
}
