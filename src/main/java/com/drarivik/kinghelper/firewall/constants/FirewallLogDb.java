package com.drarivik.kinghelper.firewall.constants;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * The firewall log (firewall_log.db): blocked SMS and WAP-push messages in table sms_log (the
 * FirewallColumns fields), blocked calls in table call_log. Rows with read 0 are new.
 */
public final class FirewallLogDb {

	/** Values of FirewallColumns.LOG_TYPE. */
	public static final int LOGTYPE_SMS = 0;
	public static final int TYPE_WAP_PUSH = 1;
	/** Values of FirewallColumns.FIREWALL_FROM: blocked on arrival, or moved from the SMS store. */
	public static final int FROM_RECEIVER = 0;
	public static final int FROM_SMS = 1;

	static final String SMS_TABLE = "sms_log";
	static final String CALL_TABLE = "call_log";

	private static LogHelper helper;
	private static Context context;

	private FirewallLogDb() {
	}

	/** Opens the log once per application. */
	public static synchronized void init(Context ctx) {
		// The helper is rebuilt whenever a different application context comes in, so it never
		// keeps a stale one. synchronized stops two threads from each building a helper.
		if (helper == null || context != ctx.getApplicationContext()) {
			context = ctx.getApplicationContext();
			helper = new LogHelper(context);
		}
	}

	private static final class LogHelper extends SQLiteOpenHelper {
		LogHelper(Context context) {
			// Version 1 with an empty onUpgrade. A schema change to either table needs a higher
			// version and a migration, or existing installs keep the old tables.
			super(context, "firewall_log.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + SMS_TABLE + " (" + FirewallColumns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ FirewallColumns.ADDRESS + " TEXT, " + FirewallColumns.SUBJECT + " TEXT, "
					+ FirewallColumns.SERVICE_CENTER + " TEXT, " + FirewallColumns.READ + " INTEGER DEFAULT 0, "
					+ FirewallColumns.PROTOCOL + " INTEGER, " + FirewallColumns.PERSON + " INTEGER, "
					+ FirewallColumns.BODY + " TEXT, " + FirewallColumns.DATE + " INTEGER, "
					+ FirewallColumns.LOG_TIME + " INTEGER, " + FirewallColumns.LOG_RULE_ID + " INTEGER, "
					+ FirewallColumns.LOG_DESCRIPTION + " TEXT, " + FirewallColumns.FIREWALL_FROM + " INTEGER, "
					+ FirewallColumns.LOG_TYPE + " INTEGER DEFAULT 0, " + FirewallColumns.MESSAGE_SIZE + " INTEGER, "
					+ FirewallColumns.EXPIRES + " INTEGER, " + FirewallColumns.CONTENT_LOCATION + " TEXT, "
					+ FirewallColumns.CONTENT_TYPE + " TEXT, " + FirewallColumns.TRANSACTION_ID + " TEXT, "
					+ FirewallColumns.MMS_VERSION + " INTEGER)");
			// call_log stores the caller under its own "number" column, not
			// FirewallColumns.ADDRESS; insertLog writes it by that literal name.
			db.execSQL("CREATE TABLE " + CALL_TABLE + " (" + FirewallColumns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "number TEXT, " + FirewallColumns.DATE + " INTEGER, " + FirewallColumns.LOG_DESCRIPTION + " TEXT, "
					+ FirewallColumns.READ + " INTEGER DEFAULT 0)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	/** SMS log rows, newest first unless an order is given. */
	public static Cursor query(String selection, String[] args, String order) {
		// Precondition for every method except the two counts: init must have run, or helper is
		// null and this throws.
		return helper.getReadableDatabase().query(SMS_TABLE, null, selection, args, null, null,
				order != null ? order : FirewallColumns.DATE + " DESC");
	}

	public static Cursor queryMarked(String selection, String[] args, String order) {
		return query(selection, args, order);
	}

	/** Call log rows, newest first unless an order is given. */
	public static Cursor queryLogs(String selection, String[] args, String order) {
		return helper.getReadableDatabase().query(CALL_TABLE, null, selection, args, null, null,
				order != null ? order : FirewallColumns.DATE + " DESC");
	}

	/** New (unread) call log rows. */
	public static int getNewLogCount() {
		// Returns 0 instead of failing when init has not run, so the notification and counters can
		// ask early.
		return helper == null ? 0 : count(CALL_TABLE);
	}

	/** New (unread) SMS log rows. */
	public static int getNewMarkedCount() {
		return helper == null ? 0 : count(SMS_TABLE);
	}

	private static int count(String table) {
		Cursor c = helper.getReadableDatabase().query(table, new String[] {FirewallColumns.ID},
				FirewallColumns.READ + "=0", null, null, null, null);
		int count = c.getCount();
		c.close();
		return count;
	}

	/** Marks every row of the call log (calls true) or the SMS log as seen. */
	public static void markRead(boolean calls) {
		ContentValues values = new ContentValues();
		values.put(FirewallColumns.READ, 1);
		// Only rows still at read 0 are updated, so the returned count is the number of rows that
		// were new.
		helper.getWritableDatabase().update(calls ? CALL_TABLE : SMS_TABLE, values, FirewallColumns.READ + "=0", null);
	}

	public static long insert(ContentValues values) {
		return helper.getWritableDatabase().insert(SMS_TABLE, null, values);
	}

	public static long insertLog(String number, long date, String description) {
		ContentValues values = new ContentValues();
		values.put("number", number);
		values.put(FirewallColumns.DATE, date);
		values.put(FirewallColumns.LOG_DESCRIPTION, description);
		return helper.getWritableDatabase().insert(CALL_TABLE, null, values);
	}

	/** Deletes call log rows: the given ids and the where clause, all rows when both are null. */
	public static int deleteLogs(int[] ids, String where) {
		StringBuilder selection = new StringBuilder();
		String[] args = null;
		// An empty array matches no rows. A null array means no id filter at all, and with a null
		// where that deletes every row.
		if (ids != null && ids.length == 0) {
			return 0;
		}
		if (ids != null) {
			args = new String[ids.length];
			selection.append(FirewallColumns.ID).append(" IN (");
			for (int i = 0; i < ids.length; i++) {
				// Example: ids {4, 9} give "_id IN (?,?)" with args "4", "9"; a where clause is
				// then joined with AND.
				selection.append(i == 0 ? "?" : ",?");
				args[i] = String.valueOf(ids[i]);
			}
			selection.append(')');
		}
		if (where != null) {
			// where is raw SQL with no arguments of its own: args holds only the ids, so where
			// cannot use "?" placeholders.
			selection.append(selection.length() > 0 ? " AND " : "").append(where);
		}
		return helper.getWritableDatabase().delete(CALL_TABLE,
				selection.length() > 0 ? selection.toString() : null, args);
	}

	/** Updates SMS log rows (the cloud check's verdict). */
	public static int update(ContentValues values, String where, String[] args) {
		return helper.getWritableDatabase().update(SMS_TABLE, values, where, args);
	}

	/** Deletes SMS log rows; all when where is null. */
	public static int delete(String where, String[] args) {
		return helper.getWritableDatabase().delete(SMS_TABLE, where, args);
	}

	public static int deleteById(int id) {
		return delete(FirewallColumns.ID + "=?", new String[] {String.valueOf(id)});
	}

	/** Deletes rows of both logs logged before the given time. */
	public static void deleteOlderThan(long time) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// SMS rows age by log time, the moment they were blocked. Call rows age by date, the only
		// time call_log keeps. Both use the same cutoff.
		db.delete(SMS_TABLE, FirewallColumns.LOG_TIME + "<?", new String[] {String.valueOf(time)});
		db.delete(CALL_TABLE, FirewallColumns.DATE + "<?", new String[] {String.valueOf(time)});
	}

	/** The text shown for a row's firewall_log_description; empty means an unknown rule. */
	public static String getDescription(Context context, String description) {
		// null and "" both fall back to the unknown-rule text.
		if (TextUtils.isEmpty(description)) {
			return context.getString(R.string.firewall_rule_type_unkown);
		}
		return description;
	}
}
