/*
 * Kills a single process on a long press. For a type 4 or type 2 row it lowers the matching count
 * shown in the header rows, kills the package through ProcessKiller, removes the row and updates
 * the usage summary.
 */
package com.ixvatra.security.process;

import android.view.View;

import com.daltevex.mosecurity.location.ProcessKiller;
import com.ixvatra.security.model.ProcessItem;

/**
 * 
 * 进程条目长按点击事件监听类
 */
final class ProcessItemLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {
	/**
	 * 实例化进程管理Activity变量
	 */
    final ProcessManagerActivity activity;
    /**
     * 进程条目长按点击事件监听类构造方法
     * @param activity
     */
    ProcessItemLongClickListener(ProcessManagerActivity activity)
    {
        this.activity = activity;
    }
    /**
     *  进程条目长按点击事件监听方法
     */
    public final boolean onItemLongClick(android.widget.AdapterView parent, View view, int position, long id)
    {
        ProcessItem processitem = (ProcessItem)activity.listView.getItemAtPosition(position);
        // Type 4 lowers systemCount and type 2 lowers thirdPartyCount; these are the counts that
        // getView prints in the type 3 and type 1 headers. Other rows return false, which leaves
        // the long press unconsumed.
        if(processitem.type == 4)
        {
            activity.systemCount--;
        } else
        if(processitem.type == 2)
        {
            activity.thirdPartyCount--;
        } else
        {
            return false;
        }
        // The counts change before the row is removed, so the redraw triggered by removeItem shows
        // the new header numbers.
        ProcessKiller.killProcess(activity.activityManager, processitem.getPackageName());
        ((ProcessListAdapter)parent.getAdapter()).removeItem(position);
        // The killed item's CPU share is passed on to updateUsageInfo.
        activity.updateUsageInfo(processitem.getCpuUsage());
        activity.refreshAfterKill();
        return true;
    }
}
