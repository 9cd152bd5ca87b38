/*
 * Sorts ProcessItem rows by ascending type code and then by label. Labels are compared with a
 * Collator for Locale.CHINA, so they follow that locale's collation rules rather than raw
 * character codes. sortMode 1 sorts labels ascending, -1 sorts them descending, and any other mode
 * makes same-type items compare equal.
 */
package com.ixvatra.security.process;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import com.ixvatra.security.model.ProcessItem;

/**
 * 
 * 名称排序监听类
 */
final class NameSortComparator implements Comparator {
	/**
	 * 实例化进程管理Activity变量
	 */
	final ProcessManagerActivity activity;

	/**
	 * 名称排序监听构造方法
	 * 
	 * @param activity
	 */
	NameSortComparator(ProcessManagerActivity activity) {
		this(activity, (byte) 0);
	}

	/**
	 * 名称排序监听构造方法
	 * 
	 * @param activity
	 * @param flag
	 */
	private NameSortComparator(ProcessManagerActivity activity, byte flag) {
		this.activity = activity;
	}

	/**
	 * 名称排序监听方法
	 */
	public final int compare(Object obj, Object obj1) {
		ProcessItem processitem = (ProcessItem) obj;
		ProcessItem processitem1 = (ProcessItem) obj1;
		int i = processitem.type;
		int j = processitem1.type;
		// Example: labels "B" and "A" of the same type under sortMode -1 are compared as ("A",
		// "B"), which gives a negative value, so "B" is placed first.
		if (i == j) {
			if (activity.sortMode == 1)
				return Collator.getInstance(Locale.CHINA).compare(
						processitem.getLabel(), processitem1.getLabel());
			if (activity.sortMode == -1) {
				return Collator.getInstance(Locale.CHINA).compare(
						processitem1.getLabel(), processitem.getLabel());
			}
		}
		return i - j;
	}

	/**
	 * 按名称排序方法
	 * 
	 * @param processitem
	 * @param processitem1
	 * @return
	 */
	private int compareByName(ProcessItem processitem,
			ProcessItem processitem1) {
		// Applies the same type-then-label rule as compare to arguments already typed as
		// ProcessItem.
		int i = processitem.type;
		int j = processitem1.type;
		if (i == j) {
			if (activity.sortMode == 1)
				return Collator.getInstance(Locale.CHINA).compare(
						processitem.getLabel(), processitem1.getLabel());
			if (activity.sortMode == -1) {
				return Collator.getInstance(Locale.CHINA).compare(
						processitem1.getLabel(), processitem.getLabel());
			}
		}
		return i - j;
	}
}
