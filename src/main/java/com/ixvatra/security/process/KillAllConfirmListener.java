/*
 * Positive-button handler for confirmation dialog 2: it sets pendingKillAll, removes the dialog,
 * then kills the checked processes. It does not look at the count returned by the kill.
 */
package com.ixvatra.security.process;

import android.content.DialogInterface;

/**
 * 
 * 全部删除确认对话框监听类
 */
final class KillAllConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	/**
	 * 实例化进程管理Activity变量
	 */
	final ProcessManagerActivity activity;

	/**
	 * 全部删除确认对话框监听类构造方法
	 * 
	 * @param activity
	 */
	KillAllConfirmListener(ProcessManagerActivity activity) {
		this.activity = activity;
	}

	/**
	 * 全部删除确认对话框监听类方法
	 */
	public final void onClick(DialogInterface dialog, int which) {
		activity.pendingKillAll = true;
		activity.removeDialog(2);
		activity.killCheckedProcesses();
	}
}
