package com.ixvatra.security.monitor2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * The scan records of the watchers: one row per APK path with its label, package, digest, the
 * watcher that saw it, the result type, the file's size and time, and when it was scanned.
 */
final class ApnDatabase extends SQLiteOpenHelper {

	private static final String TABLE = "apk";
	private static final String[] COLUMNS = { "path", "name", "package", "digest", "watcher", "type",
			"size", "mtime", "scantime" };

	ApnDatabase(Context context) {
		// This is version 1 and onUpgrade does nothing, so a higher version keeps the old table as
		// it is.
		super(context, "apk_scan.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// path is the primary key, so there is one row per APK path.
		db.execSQL("create table apk (path text primary key,name text,package text,digest text,"
				+ "watcher INTEGER,type INTEGER,size INTEGER,mtime INTEGER,scantime INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	ApnInfo find(String path) {
		Cursor c = getReadableDatabase().query(TABLE, COLUMNS, "path=?", new String[] { path }, null, null, null);
		try {
			if (!c.moveToFirst()) {
				return null;
			}
			ApnInfo info = new ApnInfo();
			// Columns are read by index, in COLUMNS order; change both together.
			info.path = c.getString(0);
			info.name = c.getString(1);
			info.packageName = c.getString(2);
			info.digest = c.getString(3);
			info.watcher = c.getInt(4);
			info.type = c.getInt(5);
			info.size = c.getLong(6);
			info.lastModified = c.getLong(7);
			info.scanTime = c.getLong(8);
			return info;
		} finally {
			c.close();
		}
	}

	/**
	 * A fresh record of the file as it is now; null when the file is gone.
	 */
	ApnInfo newRecord(String path, String name, String packageName, String digest, int watcher, int type) {
		File file = new File(path);
		if (!file.exists()) {
			return null;
		}
		ApnInfo info = new ApnInfo();
		info.path = path;
		info.name = name;
		info.packageName = packageName;
		info.digest = digest;
		info.watcher = watcher;
		info.type = type;
		// Size and time are read now, so a later change to the file shows as a different size or
		// mtime from the stored one.
		info.size = file.length();
		info.lastModified = file.lastModified();
		info.scanTime = System.currentTimeMillis();
		return info;
	}

	/**
	 * exists must match the table. update changes nothing when no row has this path, and insert
	 * fails on the primary key when one does.
	 */
	void update(ApnInfo info, boolean exists) {
		ContentValues v = new ContentValues();
		v.put("path", info.path);
		v.put("name", info.name);
		v.put("package", info.packageName);
		v.put("digest", info.digest);
		v.put("watcher", info.watcher);
		v.put("type", info.type);
		v.put("size", info.size);
		v.put("mtime", info.lastModified);
		v.put("scantime", info.scanTime);
		if (exists) {
			getWritableDatabase().update(TABLE, v, "path=?", new String[] { info.path });
		} else {
			getWritableDatabase().insert(TABLE, null, v);
		}
	}
}
