/*
 * Adapts SMS entries for the SMS import tab. It tints each row from its item's type, finds
 * contacts by number, and builds report entries that carry the message.
 */
package com.ixvatra.security.importx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixvatra.security.commumgr.report.ReportEntry;
import com.daltevex.mosecurity.activity.adapter.SmsLogAdapter;
import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.daltevex.mosecurity.model.BlockEntry;
import com.daltevex.mosecurity.model.ContactType;
import com.daltevex.mosecurity.model.FileItem;

/**
 * Provides data for import from sms tab.
 */
final class SmsListAdapter extends SmsLogAdapter {
	
	final ImportfSmsActivity activity;
	
	public SmsListAdapter(
			final ImportfSmsActivity activity,
			Context c, BlockEntry[] list) {
		super(c, list, activity.isDummy);
		this.activity = activity;
	}
	
	@Override
	public final ReportEntry getReportEntry(
			final int position) {
		// Kind 5 is the value this adapter uses for message reports.
		final ReportEntry entry = new ReportEntry(5);
		entry.setMessage(getMessage(position));
		return entry;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final View result = super.getView(position, convertView, parent);
		// The type is read through the adapter attached to the list as an ImportDataSource, so
		// rows are drawn only after the handler has called setAdapter.
		final ContactType cType= 
			((ImportDataSource) activity.listView.getAdapter()).getContactItem(position).getType();
		activity.applyItemBackground(cType, result);

		return result;
	}

	@Override
	protected final FileItem lookupContact(String number) {
		// The lookup uses the same contact lookup and includeAll flag as the call-log adapter.
		return BlockDataProvider.getContactLookup(context, includeAll).findByNumber(number);
	}

}
