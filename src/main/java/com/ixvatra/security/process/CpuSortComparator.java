/*
 * Sorts ProcessItem rows for the process list. Rows are grouped by ascending type code first.
 * Within one type they are ordered by CPU usage: ascending when the activity's sortMode is 2,
 * descending when it is -2. Any other sortMode makes same-type items compare equal, so only the
 * type grouping remains.
 */
package com.ixvatra.security.process;

import java.util.Comparator;

import com.ixvatra.security.model.ProcessItem;

/**
 * 
 * CPU排序监听类
 */
final class CpuSortComparator implements Comparator {
	/**
	 * 实例化进程管理Activity变量
	 */
    final ProcessManagerActivity activity;
    /**
     * CPU排序监听类构造方法
     * @param activity
     */
    CpuSortComparator(ProcessManagerActivity activity)
    {
        this(activity, (byte) 0);
    }
    /**
     * CPU排序监听类构造方法
     * @param activity
     * @param flag
     */
    private CpuSortComparator(ProcessManagerActivity activity, byte flag)
    {
        this.activity = activity;
    }
    /**
     * CPU排序监听方法
     */
    public final int compare(Object obj, Object obj1)
    {
        ProcessItem processitem = (ProcessItem)obj;
        ProcessItem processitem1 = (ProcessItem)obj1;
        int i = processitem.type;
        int j = processitem1.type;
        // Example: two type-2 items with CPU 5 and 12 give 5 - 12 = -7 under sortMode 2, so the 5%
        // item goes first; under -2 the result is 7. Types 2 and 4 give 2 - 4 = -2 whatever their
        // usage, so type-2 rows stay ahead.
        if(i == j)
        {
            if(activity.sortMode == 2)
                return processitem.getCpuUsage() - processitem1.getCpuUsage();
            if(activity.sortMode == -2)
                return processitem1.getCpuUsage() - processitem.getCpuUsage();
        }
        return i - j;
    }
    /**
     * 按CPU排序方法
     * @param processitem
     * @param processitem1
     * @return
     */
    private int compareByCpu(ProcessItem processitem, ProcessItem processitem1)
    {
        // Applies the same type-then-CPU rule as compare, but to arguments already typed as
        // ProcessItem.
        int i = processitem.type;
        int j = processitem1.type;
        if(i == j)
        {
            if(activity.sortMode == 2)
                return processitem.getCpuUsage() - processitem1.getCpuUsage();
            if(activity.sortMode == -2)
                return processitem1.getCpuUsage() - processitem.getCpuUsage();
        }
        return i - j;
    }
}
