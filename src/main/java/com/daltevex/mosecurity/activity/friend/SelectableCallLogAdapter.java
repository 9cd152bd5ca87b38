/*
 * Extends CallLogAdapter with one checked flag per call record, indexed by row position. The call
 * log screen flips flags through getSelectableItem and collects the ticked records with
 * getSelectedItems, while getView highlights checked rows.
 */
package com.daltevex.mosecurity.activity.friend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.activity.adapter.CallLogAdapter;
import com.daltevex.mosecurity.model.CallRecord;
import com.daltevex.mosecurity.model.FileItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Call log rows that can be ticked in selection mode; a ticked row is drawn highlighted.
 */
final class SelectableCallLogAdapter extends CallLogAdapter {

	static final class SelectableItem {
		boolean checked;
	}

	private final SelectableItem[] items;

	SelectableCallLogAdapter(Context context, CallRecord[] callRecords, boolean isDummy) {
		super(context, callRecords, isDummy);
		// The flags are sized once from the records array, so positions outside 0 to length-1
		// throw, and new records need a new adapter.
		items = new SelectableItem[callRecords.length];
		for (int i = 0; i < items.length; i++)
			items[i] = new SelectableItem();
	}

	SelectableItem getSelectableItem(int position) {
		return items[position];
	}

	/**
	 * Exposes the base class's contact for a row within this package.
	 */
	FileItem getContact(int position) {
		return getContactItem(position);
	}

	/**
	 * Returns the ticked records in row order, or an empty list when none is ticked.
	 */
	List<CallRecord> getSelectedItems() {
		List<CallRecord> selected = new ArrayList<CallRecord>();
		for (int i = 0; i < items.length; i++)
			if (items[i].checked)
				selected.add(getCallRecord(i));
		return selected;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// The background is set on every bind, and cleared with 0 for unchecked rows, because a
		// recycled view may still carry an earlier row's highlight.
		view.setBackgroundResource(items[position].checked ? R.color.import_list_item_friend : 0);
		return view;
	}
}
