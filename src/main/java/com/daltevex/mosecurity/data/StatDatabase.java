/*
 * Keeps one row per package in the app_stat table of stat.db and maps rows to and from
 * ContactInfo. query reads a single row, while insert and update both write all three columns
 * through values. A count is therefore changed by calling query, then update, or insert when query
 * returned null.
 */
package com.daltevex.mosecurity.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.daltevex.mosecurity.model.ContactInfo;

/**
 * Run counts of the apps: one row per package with its label; ContactInfo carries the package as
 * number, the label as name and the count as rowId.
 */
public final class StatDatabase extends SQLiteOpenHelper {

	private static final String TABLE = "app_stat";

	public StatDatabase(Context context) {
		super(context, "stat.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The package column is the primary key, so inserting a package that already has a row
		// fails and leaves the old count in place; update is how a count changes.
		db.execSQL("create table if not exists app_stat (package text primary key,name text,count INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public ContactInfo query(String pkg) {
		Cursor c = getReadableDatabase().query(TABLE, new String[] { "package", "name", "count" },
				"package=?", new String[] { pkg }, null, null, null);
		try {
			// A package with no row gives null, not an item with a zero count.
			if (!c.moveToFirst())
				return null;
			ContactInfo info = new ContactInfo();
			info.setNumber(c.getString(0));
			info.setName(c.getString(1));
			// Indexes follow the projection order, so index 2 is the count column.
			info.setRowId(c.getLong(2));
			return info;
		} finally {
			c.close();
		}
	}

	public void insert(ContactInfo info) {
		getWritableDatabase().insert(TABLE, null, values(info));
	}

	public void update(ContactInfo info) {
		getWritableDatabase().update(TABLE, values(info), "package=?", new String[] { info.getNumber() });
	}

	private static ContentValues values(ContactInfo info) {
		ContentValues v = new ContentValues();
		v.put("package", info.getNumber());
		v.put("name", info.getName());
		v.put("count", info.getRowId());
		return v;
	}
}
