package com.daltevex.mosecurity.activity.friend;

import android.view.View;
import android.widget.AdapterView;

import com.daltevex.mosecurity.model.FileItem;

/**
 * Opens the clicked friend entry.
 */
final class FriendItemClickListener implements AdapterView.OnItemClickListener {
	
	private final FriendActivity activity;
	
	FriendItemClickListener(FriendActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, 
		View view, int position, long id) {
		// The item is read from the list view's adapter at the clicked position.
		FileItem item = (FileItem) activity.listView.getAdapter().getItem(position);
		activity.onListItemClicked(item);
	}
	
}
