package com.daltevex.mosecurity.activity;

import android.content.Context;

/**
 * Saves the name and number typed into the contact input dialog.
 */
public abstract class ContactEditCallback {

	/**
	 * When called from ContactInputListener, name is never blank: it falls back to address.
	 */
	public abstract void updateContact(Context context, String name, String address);
}
