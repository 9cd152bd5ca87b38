/*
 * Cancel button of the scan progress dialog: cancels the dialog first, then asks the SmsScanThread
 * given at construction to stop.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

/**
 * 短信日志扫描取消
 */
final class FirewallSmsLogCancelListener implements DialogInterface.OnClickListener {
	
	final FirewallSmsLogListActivity activity;
	final SmsScanThread scanThread;
	
	FirewallSmsLogCancelListener(final FirewallSmsLogListActivity activity, final SmsScanThread scanThread) {
		
		this.activity = activity;
		this.scanThread = scanThread;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		
		dialog.cancel();
		this.scanThread.cancel();
	}
}
