package com.daltevex.mosecurity.activity;

import com.daltevex.mosecurity.model.FileItem;

/**
 * Told of the contact a contact dialog stored or removed.
 */
public class ContactCallback {

	/**
	 * Does nothing by default; callers override it only when they need the result.
	 */
	public void onResult(FileItem item) {
	}
}
