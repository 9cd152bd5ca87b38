/*
 * Carries out the option picked in the per-item action dialog (id 3): 0 kills, 1 launches and 2
 * shows details. Each acts on selectedPosition, which ProcessItemClickListener records when a row
 * is tapped.
 */
package com.ixvatra.security.process;

import android.content.DialogInterface;

/**
 * 
 * 进程动作对话框监听类
 */
final class ProcessActionDialogListener implements android.content.DialogInterface.OnClickListener {
	/**
	 * 实例化进程管理Activity变量
	 */
    final ProcessManagerActivity activity;
    /**
     * 进程动作对话框监听类构造方法
     * @param activity
     */
    ProcessActionDialogListener(ProcessManagerActivity activity)
    {
        this.activity = activity;
    }
    /**
     * 进程动作对话框监听监听方法
     */
    public final void onClick(DialogInterface dialog, int which)
    {
        // Any other option index runs no action, but the dialog is still removed below.
        switch(which)
        {
        case 0:
            activity.killItemProcess(activity.selectedPosition);
            break;

        case 1:
            activity.launchItemApp(activity.selectedPosition);
            break;

        case 2:
            activity.showItemAppDetails(activity.selectedPosition);
            break;
        }
        // The dialog is removed after the action runs, whichever option was chosen.
        activity.removeDialog(3);
    }
}
