package com.ixvatra.security.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.daltevex.mosecurity.location.DbTable;
import com.daltevex.mosecurity.location.TableRegistry;

/**
 * Database of the contact stores; the secure file holds the dummy space, the other one the
 * private space. Its tables are those registered in TableRegistry.
 */
public final class ContactDatabase extends SQLiteOpenHelper {

	private static final int VERSION = 2;

	public ContactDatabase(Context context, boolean secure) {
		// Both files share one table set and one VERSION, so raising VERSION upgrades the tables
		// in each file separately.
		super(context, secure ? "contact_secure.db" : "contact.db", null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (DbTable table : TableRegistry.getTables())
			table.onCreate(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Each table gets only the old version and has to bring itself up to VERSION on its own.
		for (DbTable table : TableRegistry.getTables())
			table.onUpgrade(db, oldVersion);
	}
}
