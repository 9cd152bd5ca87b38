/*
 * Handles a pick from the ordinary SMS menu built on long press, passing the item index, record
 * id, formatted sender address and body to FirewallSmsLogListActivity.onSmsAction.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

import com.drarivik.kinghelper.util.AddressUtils;

/**
 * 触发访问FirewallSmsLogListActivity相应方法
 */
final class FirewallSmsMenuListener implements DialogInterface.OnClickListener {
	
	/**
	 * Only its activity field is read, naming the screen the chosen action runs on.
	 */
	final FirewallSmsLogLongClickListener parent;
	
	final long id;
	final String address;
	final String body;
	
	FirewallSmsMenuListener(final FirewallSmsLogLongClickListener parent, final long id,
			final String address, final String body) {
		this.parent = parent;
		
		this.id = id;
		this.address = address;
		this.body = body;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		
		System.out.println("sms: " + this.id);
		// 普通短信
		FirewallSmsLogListActivity.onSmsAction(this.parent.activity, which, this.id, AddressUtils
				.formatAddress(this.address), this.body);
	}
}
