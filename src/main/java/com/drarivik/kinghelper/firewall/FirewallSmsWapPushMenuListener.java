/*
 * Handles a pick from the WAP push menu, passing the action index and record id to onWapPushAction
 * together with the message's link or null.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

/**
 *  sms中包含link的取出触发
 * 
 */
final class FirewallSmsWapPushMenuListener implements DialogInterface.OnClickListener {
	final FirewallSmsLogLongClickListener parent;
	final int index;
	final long id;
	final String body;
	
	FirewallSmsWapPushMenuListener(final FirewallSmsLogLongClickListener parent, final int index, final long id,
			final String body) {
		
		this.parent = parent;
		this.index = index;
		this.id = id;
		this.body = body;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		
		// 短信息中包含link则传入link，否则传入null
		if (this.index >= 0) {
			FirewallSmsLogListActivity.onWapPushAction(this.parent.activity, which, this.id, this.body
					.substring(this.index));
		} else {
			FirewallSmsLogListActivity.onWapPushAction(this.parent.activity, which, this.id, null);
		}
	}
}
