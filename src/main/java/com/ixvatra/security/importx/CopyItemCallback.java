package com.ixvatra.security.importx;

import com.daltevex.mosecurity.activity.ContactDialogCallback;
import com.daltevex.mosecurity.model.FileItem;

/**
 * Copies index and type of the resulting item onto the clicked one.
 */
final class CopyItemCallback extends ContactDialogCallback {

	/** The parent class. */
	final ItemClickListener clickListener;
	
	CopyItemCallback(final ItemClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public final void onResult(FileItem item) {
		// Uses the stored selected position, so the list must not change between click and result.
		final FileItem selectedItem = 
			BaseImportActivity.adapter.getContactItem(clickListener.activity.selectedPosition);
		selectedItem.setIndex(item.getIndex());
		selectedItem.setType(item.getType());
		BaseImportActivity.adapter.notifyDataSetChanged();
	}
}
