package com.daltevex.mosecurity.logic.contact;

import com.daltevex.mosecurity.model.FileItem;
import com.ixvatra.security.store.LogStore;

/**
 * The contacts of one private space (the LogStore over the "contact" table).
 */
public interface ContactIndex extends LogStore {

	/**
	 * BlockDataProvider.updateContact notifies only when this returns true.
	 */
	boolean update(FileItem item);
}
