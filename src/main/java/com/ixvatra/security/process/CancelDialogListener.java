/*
 * Closes the kill-all confirmation dialog (id 2) when its cancel button is pressed, so no
 * processes are killed.
 */
package com.ixvatra.security.process;

import android.content.DialogInterface;

/**
 * 
 * 取消对话框监听类
 */
final class CancelDialogListener implements android.content.DialogInterface.OnClickListener {
	/**
	 * 实例化进程管理Activity变量
	 */
    final ProcessManagerActivity activity;
    /**
     * 取消对话框监听类构造方法
     * @param activity
     */
    CancelDialogListener(ProcessManagerActivity activity)
    {
        this.activity = activity;
    }
    /**
     * 取消对话框监听类方法
     */
    public final void onClick(DialogInterface dialog, int which)
    {
        // removeDialog drops the activity's managed copy, so the next showDialog(2) builds the
        // dialog again.
        activity.removeDialog(2);
    }
}
