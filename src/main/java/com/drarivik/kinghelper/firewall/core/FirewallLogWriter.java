/*
 * Stores the user's reports as rows of a local SQLite table, each with a number, a body, a type
 * code, a detail text and the time of writing. write makes the helper when it is first needed and
 * makes it again when it is handed a different application context. writeLog and reportSms pass
 * their arguments to write unchanged, so every entry point goes through one synchronized method
 * and one database.
 */
package com.drarivik.kinghelper.firewall.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the user's reports in firewall_report.db, table report: a reported SMS (type 5), a
 * reported service number (type 10), a suggestion or feedback (type 17).
 */
public final class FirewallLogWriter {

	/**
	 * Shared by every caller; set only inside write, which checks both fields before each insert.
	 */
	private static ReportHelper helper;
	private static Context appContext;

	private FirewallLogWriter() {
	}

	private static final class ReportHelper extends SQLiteOpenHelper {
		ReportHelper(Context context) {
			super(context, "firewall_report.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE report (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, body TEXT,"
					+ " type INTEGER, detail TEXT, date INTEGER)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	/**
	 * Synchronized, so two threads cannot each build a helper at the same moment. It returns the
	 * row id from SQLiteDatabase.insert, which is -1 when the insert fails.
	 */
	public static synchronized long write(Context context, String number, String body, int type, String detail) {
		if (helper == null || appContext != context.getApplicationContext()) {
			appContext = context.getApplicationContext();
			helper = new ReportHelper(appContext);
		}
		ContentValues values = new ContentValues();
		values.put("number", number);
		values.put("body", body);
		values.put("type", type);
		values.put("detail", detail);
		// The date is the moment the report is written, not the time of the reported message.
		values.put("date", System.currentTimeMillis());
		return helper.getWritableDatabase().insert("report", null, values);
	}

	public static long writeLog(Context context, String number, String body, int type, String detail) {
		return write(context, number, body, type, detail);
	}

	/** spName is kept as the report's body. */
	public static long reportSms(Context context, String address, String spName, int type, String detail) {
		return write(context, address, spName, type, detail);
	}
}
