/*
 * Handles a tap on a row. It records the position in selectedPosition, then flips the checked flag
 * of rows of type 4 or 2 and refreshes the list. Other types, such as the type 1 and 3 header rows
 * drawn by ProcessListAdapter, are left as they are.
 */
package com.ixvatra.security.process;

import android.view.View;
import android.widget.AdapterView;

import com.ixvatra.security.model.ProcessItem;

/**
 * 
 * 进程条目点击事件监听类
 */
final class ProcessItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	/**
	 * 实例化进程管理Activity变量
	 */
	final ProcessManagerActivity activity;

	/**
	 * 进程条目点击事件监听类构造方法
	 * 
	 * @param activity
	 */
	ProcessItemClickListener(ProcessManagerActivity activity) {
		this.activity = activity;
	}

	/**
	 * 进程条目点击事件监听方法
	 */
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		activity.selectedPosition = position;
		ProcessItem processitem = null;
		// With no adapter attached, processitem stays null and only selectedPosition changes.
		if (activity.adapter != null)
			processitem = activity.adapter.getItemAt(position);
		// The list refresh makes getView re-bind each checkbox from its item's flag.
		if (processitem != null
				&& (processitem.type == 4 || processitem.type == 2)) {
			if (processitem.isChecked())
				processitem.setChecked(false);
			else
				processitem.setChecked(true);
			((ProcessListAdapter) activity.listView.getAdapter())
					.notifyDataSetChanged();
		}
	}
}
