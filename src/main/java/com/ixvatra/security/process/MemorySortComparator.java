/*
 * Sorts ProcessItem rows by ascending type code and then, within one type, by memory usage:
 * ascending for sortMode 3, descending for -3. Any other mode makes same-type items compare equal.
 */
package com.ixvatra.security.process;

import java.util.Comparator;

import com.ixvatra.security.model.ProcessItem;

/**
 * 
 * 内存排序监听类
 */
final class MemorySortComparator implements Comparator {

	/**
	 * 实例化进程管理Activity变量
	 */
	final ProcessManagerActivity activity;

	/**
	 * 内存排序监听类构造方法
	 */
	MemorySortComparator(ProcessManagerActivity activity) {
		this(activity, (byte) 0);
	}

	/**
	 * 内存排序监听类构造方法
	 * 
	 * @param activity
	 * @param flag
	 */
	private MemorySortComparator(ProcessManagerActivity activity,
			byte flag) {
		this.activity = activity;
	}

	/**
	 * 内存排序监听方法
	 */
	public final int compare(Object obj, Object obj1) {
		ProcessItem processitem = (ProcessItem) obj;
		ProcessItem processitem1 = (ProcessItem) obj1;
		int i = processitem.type;
		int j = processitem1.type;
		// Example: same-type items using 2048 and 512 give 1536 under sortMode 3, so the larger
		// item goes after the smaller one; under -3 the result is -1536 and the order is reversed.
		if (i == j) {
			if (activity.sortMode == 3)
				return processitem.getMemoryUsage() - processitem1.getMemoryUsage();
			if (activity.sortMode == -3)
				return processitem1.getMemoryUsage() - processitem.getMemoryUsage();
		}
		return i - j;
	}

	/**
	 * 按内存排序方法
	 * 
	 * @param processitem
	 * @param processitem1
	 * @return
	 */
	private int compareByMemory(ProcessItem processitem, ProcessItem processitem1) {
		// Applies the same type-then-memory rule as compare to arguments already typed as
		// ProcessItem.
		int i = processitem.type;
		int j = processitem1.type;
		if (i == j) {
			if (activity.sortMode == 3) {
				return processitem.getMemoryUsage() - processitem1.getMemoryUsage();
			}
			if (activity.sortMode == -3) {
				return processitem1.getMemoryUsage() - processitem.getMemoryUsage();
			}
		}
		return i - j;
	}
}
