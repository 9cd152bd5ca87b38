/*
 * Forwards every click on its view to the activity's handleClick, whichever view was clicked.
 */
package com.ixvatra.security.sync.ui;

import android.view.View;

/* SyncHistoryActivity点击监听2 */
final class SyncHistoryClickListener2 implements View.OnClickListener {
	
	final SyncHistoryActivity activity;

	SyncHistoryClickListener2(SyncHistoryActivity syncHistoryActivity) {
		activity = syncHistoryActivity;
	}
	  
	/**
	 * onClick - 点击事件响应
	 */
	@Override
	public final void onClick(View view) {		
		activity.handleClick();
	}
}
