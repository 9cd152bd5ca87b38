/*
 * Keeps BlockEntry rows in the "sms" table of either the secure store or the cache store, both
 * obtained from StoreProvider. The static DbTable's onCreate and onUpgrade both run the same
 * create-if-missing statement. Each insert writes the generated row id back into the entry.
 * Queries return rows through BlockEntry.fromCursor, which relies on the fixed COLUMNS order.
 */
package com.ixvatra.security.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.daltevex.mosecurity.location.DbTable;
import com.daltevex.mosecurity.model.BlockEntry;
import com.daltevex.mosecurity.model.ContactType;

/**
 * The "sms" table, its columns in BlockEntry.fromCursor order: id, number, body, date, status,
 * type (1 received, 2 sent) and list_type.
 */
final class BlockStoreImpl implements BlockStore {

	static final DbTable table = new DbTable("sms") {
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("create table if not exists sms (id INTEGER primary key autoincrement,number text,body text,date INTEGER,status INTEGER,type INTEGER,list_type INTEGER)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion) {
			// Because the statement uses "if not exists", an upgrade keeps an existing table and
			// its rows and never adds or changes columns.
			onCreate(db);
		}
	};

	/**
	 * This order must match the order in which BlockEntry.fromCursor reads columns.
	 */
	private static final String[] COLUMNS = { "id", "number", "body", "date", "status", "type", "list_type" };

	private final SQLiteOpenHelper helper;

	BlockStoreImpl(Context context) {
		// The single-argument form uses the cache store rather than the secure store.
		this(context, false);
	}

	BlockStoreImpl(Context context, boolean secure) {
		helper = secure ? StoreProvider.getSecureStorage(context) : StoreProvider.getCacheStore(context);
	}

	@Override
	public long insert(BlockEntry entry) {
		ContentValues v = new ContentValues();
		v.put("number", text(entry.getNumber()));
		v.put("body", text(entry.getBody()));
		v.put("date", entry.getTimestamp());
		v.put("status", entry.getStatus());
		v.put("type", entry.getMessageType());
		// The list type is stored as the enum ordinal. Reordering the ContactType constants would
		// change the meaning of rows already stored.
		v.put("list_type", entry.getType().ordinal());
		long id = helper.getWritableDatabase().insert("sms", null, v);
		// SQLiteDatabase.insert returns -1 on failure, and that value is stored as the entry's id.
		// The long id is narrowed to int.
		entry.setId((int) id);
		return id;
	}

	/** A missing number or body is stored and matched as empty text. */
	private static String text(String value) {
		// Both insert and isExists map null to "", so a null body and an empty body count as the
		// same message.
		return value == null ? "" : value;
	}

	@Override
	public boolean isExists(BlockEntry entry) {
		// The duplicate check matches number, body, date and message type only. Status and list
		// type play no part, so the same message filed under two lists counts as existing.
		Cursor c = helper.getReadableDatabase().query("sms", COLUMNS, "number=? and body=? and date=? and type=?",
				new String[] { text(entry.getNumber()), text(entry.getBody()), String.valueOf(entry.getTimestamp()),
						String.valueOf(entry.getMessageType()) }, null, null, null);
		try {
			return c.getCount() > 0;
		} finally {
			c.close();
		}
	}

	@Override
	public BlockEntry[] queryByNumber(String number, ContactType type) {
		Cursor c = helper.getReadableDatabase().query("sms", COLUMNS, "number=? and list_type=?",
				new String[] { number, String.valueOf(type.ordinal()) }, null, null, "date");
		try {
			// The array is sized from the row count before filling, so an empty result gives a
			// zero-length array rather than null.
			BlockEntry[] result = new BlockEntry[c.getCount()];
			for (int i = 0; c.moveToNext(); i++)
				result[i] = BlockEntry.fromCursor(c);
			return result;
		} finally {
			c.close();
		}
	}

	@Override
	public int deleteById(int id) {
		// The return value is the number of rows deleted, so 0 means no row had that id.
		return helper.getWritableDatabase().delete("sms", "id=?", new String[] { String.valueOf(id) });
	}

	@Override
	public int deleteByNumber(String number, ContactType type) {
		return helper.getWritableDatabase().delete("sms", "number=? and list_type=?",
				new String[] { number, String.valueOf(type.ordinal()) });
	}
}
