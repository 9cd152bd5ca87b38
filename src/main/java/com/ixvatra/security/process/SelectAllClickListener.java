/*
 * Marks every row in the list as checked, header rows included, and then kills the checked
 * processes. When no adapter is attached it does nothing.
 */
package com.ixvatra.security.process;

import android.view.View;

import com.ixvatra.security.model.ProcessItem;

/**
 * 
 * 全选监听事件类
 */
final class SelectAllClickListener implements android.view.View.OnClickListener {
	/**
	 * 实例化进程管理Activity变量
	 */	
    final ProcessManagerActivity activity;
    
    /**
     * 全选监听事件类构造方法
     * @param activity 
     * 
     */
    SelectAllClickListener(ProcessManagerActivity activity)
    {
        this.activity = activity;
    }
    /**
     * 全选监听事件方法
     */
    public final void onClick(View view)
    {
        ProcessListAdapter adapter = (ProcessListAdapter)activity.listView.getAdapter();
        int index = 0;
        int count = 0;

        if(adapter != null)
            count = adapter.getCount();
        else
            return;
        
        if(((ProcessListAdapter)activity.listView.getAdapter()).items == null)
            activity.handler.sendEmptyMessage(45);
        // Rows are reached through listView.getItemAtPosition, which goes to the adapter's
        // getItem, over the count read above.
        while(index < count) 
        {
            ((ProcessItem)activity.listView.getItemAtPosition(index)).setChecked(true);
            index++;
        }
        // The kill runs without setting pendingKillAll, unlike the kill-all listeners.
        activity.killCheckedProcesses();
    }
}
