package com.daltevex.mosecurity.activity.friend;

import android.view.View;
import android.widget.AdapterView;

import com.daltevex.mosecurity.model.FileItem;

/**
 * Gives a long press the same action as a plain click.
 */
final class FriendItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	private final FriendActivity activity;
	
	FriendItemLongClickListener(FriendActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onItemLongClick(
		AdapterView<?> parent, View view, int position, long id) {
		FileItem item = (FileItem) activity.listView.getAdapter().getItem(position);
		activity.onListItemClicked(item);
		// Returning true consumes the press, so no plain click follows.
		return true;
	}
	
}
