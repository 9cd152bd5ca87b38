package com.ixvatra.security.importx;

import com.ixvatra.security.commumgr.report.ReportCallback;

/** 
 * Notified once the report has been sent.
 */
final class ReportSentCallback implements ReportCallback {

	/** The report request parent. */
	final ReportConfirmCallback parent;
			
	ReportSentCallback(final ReportConfirmCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onReportSent() {
		// Message 2 makes the handler show the success toast on the main thread.
		parent.itemClickListener.activity.handler.sendEmptyMessage(2);
	}
	
}
