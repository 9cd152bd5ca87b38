package com.ixvatra.security.commumgr.report;

/**
 * Told when a report has been sent.
 */
public interface ReportCallback {

	/**
	 * Called after a report has been sent.
	 */
	void onReportSent();
}
