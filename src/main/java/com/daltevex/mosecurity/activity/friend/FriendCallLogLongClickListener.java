package com.daltevex.mosecurity.activity.friend;

import android.view.View;
import android.widget.AdapterView;

import com.daltevex.mosecurity.model.FileItem;

/**
 * Shows the options dialog for the pressed call log entry.
 */
final class FriendCallLogLongClickListener implements AdapterView.OnItemLongClickListener {
	
	private final FriendCallLogActivity activity;
	
	FriendCallLogLongClickListener(FriendCallLogActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, 
		View view, int position, long id) {
		FileItem item = activity.adapter.getContact(position);
		activity.createListItemDialog(item).show();
		// Returning false does not consume the press, so a click may also be delivered.
		return false;
	}
	
}
