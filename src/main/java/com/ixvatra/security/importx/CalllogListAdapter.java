/*
 * Adapts call records for the call-log import tab. It colors each row by the matched contact's
 * type, finds contacts by number, and builds report entries. It also adjusts the second text line
 * according to the call type.
 */
package com.ixvatra.security.importx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.activity.adapter.CallLogAdapter;
import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.daltevex.mosecurity.model.CallRecord;
import com.daltevex.mosecurity.model.ContactType;
import com.daltevex.mosecurity.model.FileItem;
import com.ixvatra.security.commumgr.report.ReportEntry;

/**
 * Provide data for import from call log tab.
 */
final class CalllogListAdapter extends CallLogAdapter {
	
	final ImportfCalllogActivity activity;
	
	CalllogListAdapter(final ImportfCalllogActivity activity,
			Context c, CallRecord[] list) {
		super(c, list, activity.isDummy);
		this.activity = activity;
	}

	@Override
	protected final void applyItemColor(final FileItem item, final View v) {
		// A record with no matched contact is treated as UNDEFIND and gets the default background.
		activity.applyItemBackground(item == null ? ContactType.UNDEFIND : item.getType(), v);
	}

	@Override
	protected final FileItem lookupContact(String number) {
		// includeAll and context come from the base adapter; the lookup is made by phone number.
		return BlockDataProvider.getContactLookup(context, includeAll).findByNumber(number);
	}
	
	@Override
	public final ReportEntry getReportEntry(final int position) {
		// Kind 4 is the value this adapter uses for call-record reports.
		final ReportEntry entry = new ReportEntry(4);
		entry.setCallRecord(getCallRecord(position));
		return entry;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final View result = super.getView(position, convertView, parent);
		final CallRecord cr = getCallRecord(position);
		final TextView tv = (TextView) result.findViewById(R.id.ListBody2);
		// Call type 1 or 2 shows the duration text, 3 clears it, other counts keep the base view's
		// text.
		switch (cr.getCallType()) {
		// Types 1 and 2 show the duration only when it is non-zero. For example, a duration of
		// 65000 is formatted as 65.0; a zero duration keeps the base view's text.
		case 1:
		case 2:
			if (cr.getDuration() != 0) {
				tv.setText(result.getContext().getString(R.string.talk_duration, (double)cr.getDuration() / 1000));
			}
			break;
		case 3:
			// Type 3 always clears the second line.
			tv.setText(null);
			break;
		}
		return result;
	}

}
