package com.daltevex.mosecurity.activity;

import com.daltevex.mosecurity.model.FileItem;

/**
 * Callback of the add and delete dialogs opened for a row of a list.
 */
public abstract class ContactDialogCallback extends ContactCallback {

	/**
	 * Made abstract again, so every row dialog must supply its own handling.
	 */
	@Override
	public abstract void onResult(FileItem item);
}
