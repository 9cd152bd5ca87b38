/*
 * Holds a row's two text views and the last content and date strings bound to them, kept as the
 * row view's tag.
 */
package com.drarivik.kinghelper.common;

import android.widget.TextView;

final class ViewHolder {
	
	final SmsScanResultDetailListActivity activity;
	
	ViewHolder(SmsScanResultDetailListActivity activity) 
	{		
		this.activity = activity;
	}
	
	String content;

	TextView contentView;
	
	TextView sendDateView;
	
	String sendDate;
	
}
