package com.daltevex.mosecurity.activity.friend;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixvatra.security.util.NavigationUtil;
import com.daltevex.mosecurity.model.FileItem;

/**
 * Opens the call history for the clicked contact.
 */
final class FriendCallLogClickListener implements AdapterView.OnItemClickListener {
	
	private final FriendCallLogActivity activity;
	
	FriendCallLogClickListener(FriendCallLogActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, 
		View view, int position, long id) {
		FileItem item = activity.adapter.getContact(position);
		Bundle b = new Bundle();
		// Passes the contact's id and address; no tab index is set here.
		b.putSerializable("id", item.getId());
		b.putString("address", item.getAddress());
		NavigationUtil.startActivity(activity, PeopleCallLogActivity.class, b);
	}
	
}
