/*
 * Keeps CallRecord rows in the "calllog" table of the secure or cache store. All reads go through
 * the private cursor and query helpers, which sort newest first by create_time. Counts use a raw
 * count(*), and deletes use the private delete helper. The list type is stored as the ContactType
 * ordinal. Name lookups use a subquery on a contact table in the same database. iterateByNumber
 * hands an open cursor to an iterator instead of building an array.
 */
package com.ixvatra.security.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.daltevex.mosecurity.cursor.AbstractCursorIterator;
import com.daltevex.mosecurity.cursor.CursorIterator;
import com.daltevex.mosecurity.location.DbTable;
import com.daltevex.mosecurity.model.CallRecord;
import com.daltevex.mosecurity.model.ContactType;

/**
 * Calls kept in the private space, one row per call: its id is the record's recordId, and the
 * columns follow CallRecord.readRecord.
 */
final class ContactStoreImpl implements ContactStore {

	static final DbTable table = new DbTable("calllog") {
		@Override
		public void onCreate(SQLiteDatabase db) {
			// As with the create call, an upgrade keeps existing rows and adds no columns.
			db.execSQL("create table if not exists calllog (id INTEGER primary key autoincrement,number text,create_time INTEGER,hit_count INTEGER,list_type INTEGER,last_call_time INTEGER,last_sms_time INTEGER)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion) {
			onCreate(db);
		}
	};

	/**
	 * This order must match the order in which CallRecord.readRecord reads columns.
	 */
	private static final String[] COLUMNS = { "id", "number", "create_time", "hit_count", "list_type",
			"last_call_time", "last_sms_time" };
	/**
	 * This selects rows whose number belongs to a contact row with the given name. The contact
	 * table must exist in the same database, or the SQL fails.
	 */
	private static final String BY_NAME = "number in (select phone_number from contact where name=?) and list_type=?";

	private final SQLiteOpenHelper helper;

	ContactStoreImpl(Context context) {
		this(context, false);
	}

	ContactStoreImpl(Context context, boolean secure) {
		helper = secure ? StoreProvider.getSecureStorage(context) : StoreProvider.getCacheStore(context);
	}

	private Cursor cursor(String where, String[] args, String limit) {
		// A null limit returns all rows. Otherwise the string is passed on as the SQL LIMIT
		// clause.
		return helper.getReadableDatabase().query("calllog", COLUMNS, where, args, null, null,
				"create_time desc", limit);
	}

	private CallRecord[] query(String where, String... args) {
		Cursor c = cursor(where, args, null);
		try {
			CallRecord[] result = new CallRecord[c.getCount()];
			for (int i = 0; c.moveToNext(); i++)
				result[i] = CallRecord.readRecord(c);
			return result;
		} finally {
			c.close();
		}
	}

	private int count(String where, String... args) {
		// Only the where text is concatenated; the values stay bound as arguments. A query with no
		// row yields 0.
		Cursor c = helper.getReadableDatabase().rawQuery("select count(*) from calllog where " + where, args);
		try {
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
		}
	}

	private int delete(String where, String... args) {
		return helper.getWritableDatabase().delete("calllog", where, args);
	}

	private static String type(ContactType type) {
		return String.valueOf(type.ordinal());
	}

	/**
	 * Fills args in place and returns the matching placeholder list, so args must have exactly
	 * types.length slots. For two types it returns "list_type in (?,?)" with both ordinals in
	 * args.
	 */
	private static String anyType(ContactType[] types, String[] args) {
		StringBuilder where = new StringBuilder("list_type in (");
		for (int i = 0; i < types.length; i++) {
			where.append(i == 0 ? "?" : ",?");
			args[i] = type(types[i]);
		}
		return where.append(")").toString();
	}

	@Override
	public long insert(CallRecord record) {
		ContentValues v = new ContentValues();
		v.put("number", record.getNumber());
		v.put("create_time", record.getCreateTime());
		// hit_count receives the call type and last_sms_time the duration, and readRecord reads
		// them back from those positions.
		v.put("hit_count", record.getCallType());
		v.put("list_type", record.getContactType().ordinal());
		v.put("last_call_time", record.getLastCallTime());
		v.put("last_sms_time", record.getDuration());
		long id = helper.getWritableDatabase().insert("calllog", null, v);
		// A failed insert returns -1, and that value becomes the record id.
		record.setRecordId((int) id);
		return id;
	}

	@Override
	public CallRecord getById(int id) {
		CallRecord[] r = query("id=?", String.valueOf(id));
		// id is the primary key, so at most one row matches. A missing id returns null.
		return r.length == 0 ? null : r[0];
	}

	@Override
	public boolean contains(int id, ContactType type) {
		return count("id=? and list_type=?", String.valueOf(id), type(type)) > 0;
	}

	@Override
	public CallRecord[] queryPage(int offset, int limit, ContactType type) {
		// "offset,count" is SQLite's LIMIT form. Offset 20 and limit 10 give "20,10", which skips
		// the 20 newest rows and returns up to 10 more.
		Cursor c = cursor("list_type=?", new String[] { type(type) }, offset + "," + limit);
		try {
			CallRecord[] result = new CallRecord[c.getCount()];
			for (int k = 0; c.moveToNext(); k++)
				result[k] = CallRecord.readRecord(c);
			return result;
		} finally {
			c.close();
		}
	}

	@Override
	public CallRecord[] queryAll(ContactType type) {
		return query("list_type=?", type(type));
	}

	@Override
	public CallRecord[] queryByNumber(String number) {
		return query("number=?", number);
	}

	@Override
	public CallRecord[] queryByNumberAndType(String number, ContactType type) {
		return query("number=? and list_type=?", number, type(type));
	}

	@Override
	public CallRecord[] queryAnyType(ContactType... types) {
		String[] args = new String[types.length];
		// anyType fills args before query binds them, because the arguments are evaluated left to
		// right.
		return query(anyType(types, args), args);
	}

	@Override
	public int deleteById(int id) {
		return delete("id=?", String.valueOf(id));
	}

	@Override
	public int countByNumber(String number) {
		return count("number=?", number);
	}

	@Override
	public int countAnyType(ContactType... types) {
		String[] args = new String[types.length];
		return count(anyType(types, args), args);
	}

	@Override
	public boolean remove(CallRecord record) {
		// This relies on the recordId set by insert or read from the row. It is true only if a row
		// was deleted.
		return deleteById(record.getRecordId()) > 0;
	}

	@Override
	public CallRecord[] queryByName(String name, ContactType type) {
		return query(BY_NAME, name, type(type));
	}

	@Override
	public int countByName(String name, ContactType type) {
		return count(BY_NAME, name, type(type));
	}

	@Override
	public CursorIterator iterateByNumber(String number) {
		// The cursor stays open after this method returns and is owned by the returned iterator.
		return new AbstractCursorIterator(cursor("number=?", new String[] { number }, null)) {
			@Override
			public Object next() {
				// next moves and then reads without checking that a row exists, so callers must
				// not call it past the last row.
				cursor.moveToNext();
				return CallRecord.readRecord(cursor);
			}
		};
	}

	@Override
	public int countByNumberAndType(String number, ContactType type) {
		return count("number=? and list_type=?", number, type(type));
	}

	@Override
	public int deleteByNumber(String number, ContactType type) {
		return delete("number=? and list_type=?", number, type(type));
	}

	@Override
	public int deleteByName(String name, ContactType type) {
		// The name subquery runs inside the delete, so it removes every call row under a number of
		// any contact with that name.
		return delete(BY_NAME, name, type(type));
	}
}
