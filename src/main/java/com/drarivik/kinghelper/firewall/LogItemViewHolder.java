/*
 * Holds the row views and row data that LogCursorAdapter fills in newView and bindView. Later
 * handlers such as onCheckedChanged can then read the position and log id from a view's tag.
 */
package com.drarivik.kinghelper.firewall;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

final class LogItemViewHolder {
	
	//电话号码
	public TextView numberText;
	
	// 电话来源地
	public CharSequence location;

	// 拦截时间
	public TextView dateText;

	// 拦截原因
	public TextView descriptionText;
	
	// 电话号码
	public String number;
	
	// 拦截时间
	public long date;
	
	// 拦截原因
	public String description;
	
	// 记录ID
	public int logId;
	
	// 列表位置
	public int position;

	public TextView fourthText;
	
	//CheckBox
	public CheckBox checkBox;
	
	public View container;
}
