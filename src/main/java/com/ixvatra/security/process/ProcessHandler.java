/*
 * Sequences list loading on the handler's thread through message codes. 45 resets the list and
 * queues 4; 4 starts a ProcessListLoader. 2 attaches the adapter and starts a ProcessLoadRunnable
 * thread for usage figures; 3 hides the loading view. 5 redraws rows when usage data arrives, and
 * 6 sets the static finish flag and ends the activity.
 */
package com.ixvatra.security.process;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 
 * 进程管理处理类
 */
final class ProcessHandler extends Handler {
	/**
	 * 实例化进程管理Activity变量
	 */
	final ProcessManagerActivity activity;

	/**
	 * 进程管理处理类构造方法
	 * 
	 * @param activity
	 */
	ProcessHandler(ProcessManagerActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		default:
			return;
		case 2:
			activity.listView.setAdapter(activity.adapter);
			// Setting loading here makes any message 4 handled afterwards skip starting another
			// ProcessListLoader.
			activity.loading = true;
			activity.showLoadingIndicator = false;
			ProcessLoadRunnable processloadrunnable = new ProcessLoadRunnable(
					this);
			// Message 3 is queued before the usage thread starts, so the loading view hides
			// straight away; message 5 from the thread later redraws the rows with their figures.
			activity.handler.sendEmptyMessage(3);
			(new Thread(processloadrunnable)).start();
			return;
		case 45:
			activity.resetProcessList();
			activity.handler.sendEmptyMessage(4);
			return;
		case 4:
			if (!activity.loading) {
				// The loading view is shown only when showLoadingIndicator is set, and case 2
				// clears that flag.
				if (!activity.loading && activity.showLoadingIndicator)
					activity.loadingView.setVisibility(View.VISIBLE);
				activity.listLoader = new ProcessListLoader(activity,
						activity.handler);
				activity.listLoader.start();
			}
			return;
		case 3:
			if (activity.loadingView != null)
				activity.loadingView.setVisibility(View.GONE);
			activity.updateUsageInfo(0);
			return;
		case 5:
			activity.listView.invalidateViews();
			activity.updateUsageInfo(0);
			return;
		case 6:
			// finishRequested is static and is polled by ProcessUsageReader, so setting it before
			// finish stops any top output still being read.
			ProcessManagerActivity.finishRequested = true;
			activity.finish();
			return;
		}
	}
}
