/*
 * Handles a tap on a row's checkbox. It finds the row's item from the position that
 * ProcessListAdapter.getView stored in the checkbox tag, copies the box state into the item, and
 * then tells the activity's selector.
 */
package com.ixvatra.security.process;

import android.view.View;
import android.widget.CheckBox;

import com.ixvatra.security.model.ProcessItem;

/**
 * 
 * 复选框监听类
 */
final class ItemCheckListener implements android.view.View.OnClickListener {

	/**
	 * 复选监听类监听适配器
	 */
	final ProcessListAdapter adapter;

	/**
	 * 复选框监听类构造方法
	 * 
	 * @param adapter
	 */
	ItemCheckListener(ProcessListAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * 复选框监听方法
	 */
	public final void onClick(View view) {
		CheckBox checkbox = (CheckBox) view;

		// getView resets this tag on every bind, so a recycled checkbox carries the index of the
		// row it currently shows.
		int i = ((Integer) checkbox.getTag()).intValue();
		ProcessItem processitem = adapter.getItemAt(i);
		processitem.setChecked(checkbox.isChecked());
		// In direct-kill mode a newly ticked box passes only the package name. Unticking, or any
		// tap outside direct-kill mode, passes the whole item as a toggle.
		if (adapter.activity.directKill && checkbox.isChecked()) {
			adapter.activity.selector.onPackageChecked(processitem.getPackageName());
			return;
		} else {
			adapter.activity.selector.onItemToggled(processitem);
			return;
		}
	}
}
