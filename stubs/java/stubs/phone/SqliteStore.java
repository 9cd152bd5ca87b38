package stubs.phone;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

/**
 * Shared part of the phone-store stand-ins (SmsStore, CallLogStore, ContactsStore), which take the
 * place of the phone's own stores that Robolectric does not have: one SQLite table per store with
 * query, insert and delete. Each store limits a uri to its rows with where(uri).
 */
abstract class SqliteStore extends ContentProvider {

	private final String table;
	private final String columns;
	private SQLiteOpenHelper helper;

	/** columns: the column definitions after "_id INTEGER PRIMARY KEY AUTOINCREMENT, ". */
	SqliteStore(String table, String columns) {
		this.table = table;
		this.columns = columns;
	}

	/** The condition that limits the uri to its rows, null for the whole table. */
	abstract String where(Uri uri);

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), table + "_store.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + columns + ")");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	SQLiteDatabase db() {
		return helper.getWritableDatabase();
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables(table);
		String where = where(uri);
		if (where != null) {
			builder.appendWhere(where);
		}
		return builder.query(db(), projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, db().insert(table, null, values));
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return db().delete(table, DatabaseUtils.concatenateWhere(where(uri), selection), selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// Update always throws here, while the real stores change the matching rows.
		throw new UnsupportedOperationException("the app does not update this store");
	}

	@Override
	public String getType(Uri uri) {
		// The type is always null here, while the real stores return their MIME types.
		return null;
	}
}
