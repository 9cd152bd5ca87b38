package com.daltevex.mosecurity.location;

import android.database.sqlite.SQLiteDatabase;

/**
 * One table of a store database: ContactDatabase creates and upgrades every registered table.
 */
public abstract class DbTable {

	private final String name;

	public DbTable(String name) {
		this.name = name;
	}

	/**
	 * Fixed at construction, so the table keeps one name while it is registered.
	 */
	public final String getName() {
		return name;
	}

	public abstract void onCreate(SQLiteDatabase db);

	public abstract void onUpgrade(SQLiteDatabase db, int oldVersion);
}
