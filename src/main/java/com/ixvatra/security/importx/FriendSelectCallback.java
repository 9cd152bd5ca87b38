package com.ixvatra.security.importx;

import com.daltevex.mosecurity.activity.ContactDialogCallback;
import com.daltevex.mosecurity.model.FileItem;

/**
 * Clears the mark of the clicked item once the dialog for a friend or blacklisted entry is done.
 */
final class FriendSelectCallback extends ContactDialogCallback {
	
	/** Parent handler. */
	final ItemClickListener clickListener;
	
	FriendSelectCallback(final ItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void onResult(FileItem item) {
		//update the index of the item
		BaseImportActivity.adapter.getContactItem(clickListener.activity.selectedPosition).setIndex(-1);
		BaseImportActivity.adapter.notifyDataSetChanged();
	}
}
