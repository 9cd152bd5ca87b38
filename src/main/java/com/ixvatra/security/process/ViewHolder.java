/*
 * Holds the child views of one inflated process row. ProcessListAdapter.getView stores it as the
 * row's tag and gets it back on later binds, so it need not search the row for its views again.
 */
package com.ixvatra.security.process;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 控件类
 * 
 */
public final class ViewHolder {
	/**
	 * 实例化进程适配器变量
	 */
	final ProcessListAdapter adapter;
	/**
	 * 默认图标变量
	 */
	ImageView icon;
	/**
	 * 标题栏变量
	 */
	TextView title;
	/**
	 * 复选框变量
	 */
	CheckBox checkBox;
	/**
	 * 内存占用信息变量
	 */
	TextView memSize;
	/**
	 * CPU使用信息变量
	 */
	TextView cpuSize;
	/**
	 * 系统信息变量
	 */
	TextView systemText;

	/**
	 * 控件类构造方法
	 * 
	 * @param adapter
	 */
	protected ViewHolder(ProcessListAdapter adapter) {
		// The adapter is kept as the holder's owner; nothing else is set here, and getView fills
		// in the view fields.
		this.adapter = adapter;
	}
}
