package com.ixvatra.security.importx;

import com.daltevex.mosecurity.model.FileItem;

/** Manages data of import lists. */
public interface ImportDataSource {
	/**
	 * Position is an adapter row index from 0 to getCount() - 1.
	 */
	FileItem getContactItem(int position);
	
	/**
	 * Sets the item at a position.
	 * @param pos position.
	 * @param item the item.
	 */
	void setItem(int pos, FileItem item);
}
