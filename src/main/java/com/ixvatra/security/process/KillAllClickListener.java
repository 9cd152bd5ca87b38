/*
 * Handles the kill-all button. When PermissionChecker asks for confirmation, dialog 2 is shown and
 * KillAllConfirmListener or CancelDialogListener completes the action. Otherwise the checked
 * processes are killed at once, and a toast appears when none were checked.
 */
package com.ixvatra.security.process;

import android.view.View;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.common.PermissionChecker;

/**
 * 
 * 全部删除点击事件监听类
 */
final class KillAllClickListener implements android.view.View.OnClickListener {
	/**
	 * 实例化进程管理Activity变量
	 */
    final ProcessManagerActivity activity;
    /**
     * 全部删除点击事件监听构造方法
     * @param activity
     */
    KillAllClickListener(ProcessManagerActivity activity)
    {
        this.activity = activity;
    }
    /**
     * 全部删除点击事件监听方法
     */
    public final void onClick(View view)
    {
        if(PermissionChecker.shouldConfirmKillAll(activity))
        {
            activity.showDialog(2);
            return;
        }
        // pendingKillAll is set before the kill and cleared only when killCheckedProcesses reports
        // at least one kill; when the count is 0 it stays set and the toast is shown.
        activity.pendingKillAll = true;
        if(activity.killCheckedProcesses() > 0)
        {
            activity.pendingKillAll = false;
            // Redraws the visible rows so they reflect the kill without attaching a new adapter.
            activity.listView.invalidateViews();
            return;
        }
        String s = activity.getString(R.string.null_process_item_checked_notify);
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }
}
