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
     * @param processmanageractivity 
     * 
     */
    SelectAllClickListener(ProcessManagerActivity processmanageractivity)
    {
        activity = processmanageractivity;
    }
    /**
     * 全选监听事件方法
     */
    public final void onClick(View view)
    {
        // Without an adapter there is nothing to select, so the method returns early.
        ProcessListAdapter processlistadapter = (ProcessListAdapter)activity.listView.getAdapter();
        int i = 0;
        int j = 0;

        if(processlistadapter != null)
            j = processlistadapter.getCount();
        else
            return;
        
        int k = j;
        // A null item list queues a rebuild. The loop below still runs with the count taken
        // earlier.
        if(((ProcessListAdapter)activity.listView.getAdapter()).items == null)
            activity.handler.sendEmptyMessage(45);
        // Checks every row, then kills all checked processes in one pass.
        while(i < k) 
        {
            ((ProcessItem)activity.listView.getItemAtPosition(i)).setChecked(true);
            i++;
        }
        activity.killCheckedProcesses();
    }
}
