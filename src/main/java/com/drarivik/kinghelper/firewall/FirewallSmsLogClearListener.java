/*
 * Confirm button for clearing the log: empties every record through the activity's adapter, then
 * calls initList so the screen is rebuilt for the new contents.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

/**
 * 清空所有短信日志记录
 */
final class FirewallSmsLogClearListener implements DialogInterface.OnClickListener {
	
	final FirewallSmsLogListActivity activity;
	
	FirewallSmsLogClearListener(final FirewallSmsLogListActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int whichButton) {
		
		this.activity.adapter.clearAll();
		// 重新初始化短信日志列表
		this.activity.initList();
	}
}
