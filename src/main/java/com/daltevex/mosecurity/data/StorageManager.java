/*
 * Stores the process allow list in the allow_process table of storage.db and reads it back as
 * ProcessItem objects, one per row, in the order the database returns them.
 */
package com.daltevex.mosecurity.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixvatra.security.model.ProcessItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The process allow list: processes that clearing the memory leaves running.
 */
public final class StorageManager extends SQLiteOpenHelper {

	public StorageManager(Context context) {
		super(context, "storage.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// process_name is the primary key, so each process has at most one row even when several
		// processes share a package name.
		db.execSQL("create table if not exists allow_process (process_name text primary key,package_name text,label text,type INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public List<ProcessItem> getAllowList() {
		List<ProcessItem> list = new ArrayList<ProcessItem>();
		// Column order matches the ProcessItem constructor: type, package name, process name,
		// label. An empty table gives an empty list.
		Cursor c = getReadableDatabase().query("allow_process",
				new String[] { "type", "package_name", "process_name", "label" }, null, null, null, null, null);
		try {
			while (c.moveToNext())
				list.add(new ProcessItem(c.getInt(0), c.getString(1), c.getString(2), c.getString(3)));
		} finally {
			c.close();
		}
		return list;
	}
}
