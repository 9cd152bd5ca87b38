/*
 * The space's ContactIndex is asked before the phone's contacts, so a number kept in the space
 * never takes the phone's name.
 */
package com.daltevex.mosecurity.logic;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.PhoneLookup;

import com.daltevex.mosecurity.model.FileItem;

/**
 * Finds the contact of a number: the private space's own contact first (with its type), else the
 * phone's contact (type UNDEFIND).
 */
public final class ContactLookup {

	private final Context context;
	private final boolean isDummy;

	ContactLookup(Context context, boolean isDummy) {
		this.context = context;
		this.isDummy = isDummy;
	}

	public FileItem findByNumber(String number) {
		FileItem item = BlockDataProvider.getContactIndex(context, isDummy).findByNumber(number, true);
		// A null or empty number stops after the index, since PhoneLookup needs a number to filter
		// on.
		if (item != null || number == null || number.length() == 0)
			return item;
		Cursor c = context.getContentResolver().query(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI,
				Uri.encode(number)), new String[] { PhoneLookup.DISPLAY_NAME }, null, null, null);
		if (c == null)
			return null;
		try {
			if (!c.moveToFirst())
				return null;
			// The phone item carries only the first match's display name and the number as asked;
			// no type or id is set.
			item = new FileItem();
			item.setTitle(c.getString(0));
			item.setLabel(number);
			return item;
		} finally {
			c.close();
		}
	}
}
