/*
 * Adapts contact entries for the contact import tab. It tints each row from the type of the
 * matching item in the adapter attached to the activity's list.
 */
package com.ixvatra.security.importx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.daltevex.mosecurity.activity.adapter.ContactAdapter;
import com.daltevex.mosecurity.model.ContactType;
import com.daltevex.mosecurity.model.FileItem;

/**
 *	Provides data for import from contact tab.
 */
final class ContactListAdapter extends ContactAdapter {

	final ImportfContactActivity activity;
	
	public ContactListAdapter(
			final ImportfContactActivity activity,
			Context c, FileItem[] list) {
		super(c, list, activity.isDummy);
		this.activity = activity;
	}
	
	@Override
	public final View getView(int pos, View convertView, ViewGroup parent) {
		final View result = super.getView(pos, convertView, parent);

		// Tinting is skipped until the handler has attached an adapter to the list.
		if (activity.listView != null && activity.listView.getAdapter() != null) {
			// The type comes from the adapter attached to the list, cast to ContactListAdapter.
			final ContactType cType = ((ContactListAdapter) activity.listView.getAdapter()).getContactItem(pos).getType();
			activity.applyItemBackground(cType, result);
		}
		
		return result;
	}

}
