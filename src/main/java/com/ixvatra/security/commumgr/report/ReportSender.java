package com.ixvatra.security.commumgr.report;

import android.content.Context;

import com.drarivik.kinghelper.firewall.core.FirewallLogWriter;

/**
 * Sends a number report through the firewall's report log: the number, the content and the
 * report type (4 a call, 5 a message).
 */
public final class ReportSender {

	private ReportSender() {
	}

	/**
	 * The callback fires only when the log write returns a positive value; on failure the caller
	 * hears nothing.
	 */
	public static void send(Context context, ReportEntry entry, ReportCallback callback, String content) {
		if (FirewallLogWriter.write(context, entry.getNumber(), content, entry.getType(), null) > 0)
			callback.onReportSent();
	}
}
