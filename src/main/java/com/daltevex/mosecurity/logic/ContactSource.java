package com.daltevex.mosecurity.logic;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.daltevex.mosecurity.model.FileItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's contacts, one item a number: title the name (the number when it has none), label
 * the number, sorted by name.
 */
public final class ContactSource {

	private final Context context;

	ContactSource(Context context) {
		this.context = context;
	}

	public List<FileItem> loadAll() {
		List<FileItem> list = new ArrayList<FileItem>();
		Cursor c = context.getContentResolver().query(Phone.CONTENT_URI,
				new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, Phone.DISPLAY_NAME);
		if (c == null)
			return list;
		try {
			while (c.moveToNext()) {
				FileItem item = new FileItem();
				String name = c.getString(0);
				// A missing or empty name falls back to the number.
				item.setTitle(name == null || name.length() == 0 ? c.getString(1) : name);
				item.setLabel(c.getString(1));
				list.add(item);
			}
		} finally {
			c.close();
		}
		return list;
	}
}
