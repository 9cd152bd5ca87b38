package com.ixvatra.security.importx;

import android.content.Context;

import com.ixvatra.security.commumgr.report.ReportEntry;
import com.ixvatra.security.commumgr.report.ReportSender;
import com.ixvatra.security.util.ConfirmListener;

/** Handles the user decision to report a number. */
final class ReportConfirmCallback implements ConfirmListener {
	/** The parent instance. */
	final ItemClickListener itemClickListener;

	/** Current context. */
	final Context context;
	
	/** The report entry. */
	final ReportEntry entry;
	
	ReportConfirmCallback(
			final ItemClickListener itemClickListener, 
			final Context context, 
			final ReportEntry entry) {
		this.itemClickListener = itemClickListener;
		this.context = context;
		this.entry = entry;
	}

	/** 
	 * User agrees to report the number.
	 */
	@Override
	public final void onConfirm() {
		// The toast for a successful send is raised through the activity's handler via
		// ReportSentCallback.
		ReportSender
			.send(context, entry, new ReportSentCallback(this), entry.getContent()); 
	}
	
	@Override
	public final void onDismiss() { }
}
