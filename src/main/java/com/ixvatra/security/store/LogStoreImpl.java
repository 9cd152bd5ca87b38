/*
 * Keeps FileItem contacts in a SQLite table reached through a helper chosen once at construction.
 * Every read goes through query, which turns cursor rows into FileItems sorted by name, and every
 * write goes through values, which turns a FileItem back into column values. Lookups by number
 * scan every row in Java rather than in SQL, and count reads every row of a type.
 */
package com.ixvatra.security.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.daltevex.mosecurity.logic.contact.ContactIndex;
import com.daltevex.mosecurity.model.ContactType;
import com.daltevex.mosecurity.model.FileItem;
import com.daltevex.mosecurity.model.PhoneNumber;

import java.io.ByteArrayOutputStream;

/**
 * The contacts of the private space in the "contact" table: id is the item's index, name its
 * title, phone_number its label, list_type its type and activity_date its modified time.
 */
final class LogStoreImpl implements ContactIndex {

	static final ContactTable table = new ContactTable("contact");

	/**
	 * query reads the columns by position, 0 to 5, so any change to this order must change the
	 * getters there too.
	 */
	private static final String[] COLUMNS = { "id", "name", "phone_number", "list_type", "activity_date", "photo" };

	private final SQLiteOpenHelper helper;

	LogStoreImpl(Context context) {
		this(context, false);
	}

	LogStoreImpl(Context context, boolean secure) {
		// Every later read and write goes to the store chosen here.
		helper = secure ? StoreProvider.getSecureStorage(context) : StoreProvider.getCacheStore(context);
	}

	private FileItem[] query(String where, String... args) {
		Cursor c = helper.getReadableDatabase().query("contact", COLUMNS, where, args, null, null, "name");
		try {
			// The array is sized from getCount before the loop, and i advances with each
			// moveToNext, so every slot is filled.
			FileItem[] result = new FileItem[c.getCount()];
			for (int i = 0; c.moveToNext(); i++) {
				FileItem item = new FileItem();
				item.setIndex(c.getInt(0));
				item.setTitle(c.getString(1));
				item.setLabel(c.getString(2));
				// list_type holds the enum ordinal written by values. Reordering ContactType
				// changes the meaning of stored rows, and an ordinal past the enum throws
				// ArrayIndexOutOfBoundsException.
				item.setType(ContactType.values()[c.getInt(3)]);
				item.setModifiedTime(c.getLong(4));
				byte[] photo = c.getBlob(5);
				// The photo column is null when no bitmap was saved, because values only puts a
				// photo when there is one.
				if (photo != null)
					item.setBitmap(BitmapFactory.decodeByteArray(photo, 0, photo.length));
				result[i] = item;
			}
			return result;
		} finally {
			// The cursor is closed even when building an item throws.
			c.close();
		}
	}

	private static ContentValues values(FileItem item) {
		ContentValues v = new ContentValues();
		v.put("name", item.getTitle());
		v.put("phone_number", item.getLabelKey());
		v.put("list_type", item.getType().ordinal());
		v.put("activity_date", item.getModifiedTime());
		// Without a bitmap the photo key is left out, so an update keeps the photo already stored
		// instead of clearing it.
		if (item.getBitmap() != null) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			item.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
			v.put("photo", out.toByteArray());
		}
		return v;
	}

	@Override
	public long insert(FileItem item) {
		ContentValues v = values(item);
		// create_date is only set here, so updates leave it unchanged.
		v.put("create_date", System.currentTimeMillis());
		long id = helper.getWritableDatabase().insert("contact", null, v);
		// SQLiteDatabase.insert returns -1 on failure, so the item's index becomes -1. The cast
		// also cuts off ids beyond the int range.
		item.setIndex((int) id);
		return id;
	}

	@Override
	public boolean update(FileItem item) {
		// Returns true only if a row with the item's index was changed.
		return helper.getWritableDatabase().update("contact", values(item), "id=?",
				new String[] { String.valueOf(item.getIndex()) }) > 0;
	}

	@Override
	public FileItem getById(int id) {
		FileItem[] r = query("id=?", String.valueOf(id));
		// Returns the first row in name order, or null when nothing matches.
		return r.length == 0 ? null : r[0];
	}

	/**
	 * With normalized set, numbers match in their normalized form, so "+86 138-0000-0000" finds
	 * "13800000000"; without it only the number as stored matches.
	 */
	@Override
	public FileItem findByNumber(String number, boolean normalized) {
		if (number == null)
			return null;
		// Only the search number is normalized here. Stored entries are compared through
		// getLabelText.
		String wanted = normalized ? new PhoneNumber(number).getNormalizedNumber() : number;
		// query(null) loads every row and decodes every photo, so the cost grows with the table.
		for (FileItem item : query(null)) {
			String storedNumber = item.getLabelKey();
			if (storedNumber != null && wanted.equals(normalized ? item.getLabelText() : storedNumber))
				return item;
		}
		return null;
	}

	@Override
	public FileItem[] queryAll(ContactType type) {
		// count calls this as well, so counting also loads and decodes every matching row.
		return query("list_type=?", String.valueOf(type.ordinal()));
	}

	@Override
	public int count(ContactType type) {
		return queryAll(type).length;
	}

	@Override
	public FileItem findByName(String name, boolean partial) {
		// In partial mode the name is wrapped in %, so "ann" finds "Joanna". A % or _ inside the
		// name also acts as a wildcard.
		FileItem[] r = partial ? query("name like ?", "%" + name + "%") : query("name=?", name);
		return r.length == 0 ? null : r[0];
	}

	@Override
	public boolean existsById(int id) {
		return getById(id) != null;
	}

	@Override
	public boolean remove(FileItem item) {
		// Returns false when no row has the item's index.
		return helper.getWritableDatabase().delete("contact", "id=?",
				new String[] { String.valueOf(item.getIndex()) }) > 0;
	}
}
