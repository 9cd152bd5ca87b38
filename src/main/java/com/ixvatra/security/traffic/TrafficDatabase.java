package com.ixvatra.security.traffic;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * Traffic counted by the monitor: one row per uid, network and day with the bytes received and
 * sent. Uid DEVICE_UID holds the whole phone's mobile traffic.
 */
public final class TrafficDatabase extends SQLiteOpenHelper {
	/**
	 * Negative, unlike app uids; queryApps leaves these rows out with uid<>DEVICE_UID.
	 */
	public static final int DEVICE_UID = -1;
	public static final int NETWORK_MOBILE = 0;
	public static final int NETWORK_WIFI = 1;

	/**
	 * Per-app rows are AppTraffic objects holding mobile bytes in mobileBytes and Wi-Fi bytes in
	 * wifiBytes.
	 */
	public static final Comparator TOTAL_TRAFFIC_COMPARATOR = new TotalTrafficComparator();
	public static final Comparator MOBILE_TRAFFIC_COMPARATOR = new TrafficComparator();
	public static final Comparator WIFI_TRAFFIC_COMPARATOR = new LastUsedComparator();

	private static final String TABLE = "traffic";
	private static TrafficDatabase instance;

	private final Context context;
	private SQLiteDatabase db;
	private int openCount;

	private TrafficDatabase(Context context) {
		super(context, "traffic.db", null, 1);
		this.context = context;
	}

	public static synchronized TrafficDatabase getInstance(Context context) {
		if (instance == null) {
			// Holds the application context, so the shared instance keeps no Activity alive.
			instance = new TrafficDatabase(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE traffic (_id INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER,"
				+ " network INTEGER, start_time INTEGER, rx INTEGER, tx INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Each open is matched by one close; the database stays open while any user holds it.
	 */
	public synchronized boolean open(boolean readOnly) {
		try {
			// One writable connection is shared by every holder and opened only by the first.
			if (db == null) {
				db = getWritableDatabase();
			}
			openCount++;
			return true;
		} catch (Exception e) {
			// The count is not raised on failure, so a caller that got false must not call close.
			return false;
		}
	}

	@Override
	public synchronized void close() {
		// A surplus close at zero does nothing. Only the last matching close releases the
		// database, and db is cleared so the next open reopens it.
		if (openCount > 0 && --openCount == 0) {
			super.close();
			db = null;
		}
	}

	/**
	 * The phone's mobile traffic counted in rows that start from start up to, not including, end.
	 */
	public synchronized TrafficRecord queryRecord(long start, long end) {
		// Like every query here, call only between a successful open and its close, since db is
		// null otherwise.
		TrafficRecord record = new TrafficRecord(this);
		record.uid = DEVICE_UID;
		record.startTime = start;
		Cursor c = db.rawQuery("SELECT SUM(rx), SUM(tx) FROM traffic WHERE uid=? AND network=?"
				+ " AND start_time>=? AND start_time<?", new String[] {
				String.valueOf(DEVICE_UID), String.valueOf(NETWORK_MOBILE),
				String.valueOf(start), String.valueOf(end) });
		// An aggregate without GROUP BY returns one row even when no rows match.
		if (c.moveToFirst()) {
			record.rxBytes = c.getLong(0);
			record.txBytes = c.getLong(1);
		}
		c.close();
		return record;
	}

	/**
	 * Adds bytes to the row of that uid, network and day, making it when missing.
	 */
	public synchronized void addTraffic(int uid, int network, long dayStart, long rx, long tx) {
		// Update first and insert only if nothing changed. The table has no unique key, so this
		// order plus synchronized keeps one row per uid, network and day. Adding rx 100 and then
		// 50 for one day leaves a single row with rx 150.
		SQLiteStatement update = db.compileStatement(
				"UPDATE traffic SET rx=rx+?, tx=tx+? WHERE uid=? AND network=? AND start_time=?");
		update.bindLong(1, rx);
		update.bindLong(2, tx);
		update.bindLong(3, uid);
		update.bindLong(4, network);
		update.bindLong(5, dayStart);
		int updated = update.executeUpdateDelete();
		update.close();
		if (updated == 0) {
			ContentValues values = new ContentValues();
			values.put("uid", uid);
			values.put("network", network);
			values.put("start_time", dayStart);
			values.put("rx", rx);
			values.put("tx", tx);
			db.insert(TABLE, null, values);
		}
	}

	/**
	 * Replaces the phone's mobile traffic counted from start to now by one row of used bytes.
	 */
	public synchronized void replaceTraffic(long start, long now, long used) {
		// These bounds include now, unlike the exclusive end in queryRecord.
		db.delete(TABLE, "uid=? AND network=? AND start_time>=? AND start_time<=?", new String[] {
				String.valueOf(DEVICE_UID), String.valueOf(NETWORK_MOBILE),
				String.valueOf(start), String.valueOf(now) });
		// All used bytes go to rx with tx 0, so used 500 reads back from queryRecord as 500.
		addTraffic(DEVICE_UID, NETWORK_MOBILE, start, used, 0);
	}

	/**
	 * Every app's mobile and Wi-Fi traffic since the given time, largest total first.
	 */
	public synchronized Vector queryApps(long since) {
		Vector apps = new Vector();
		PackageManager pm = context.getPackageManager();
		Cursor c = db.rawQuery("SELECT uid, SUM(CASE WHEN network=? THEN rx+tx ELSE 0 END),"
				+ " SUM(CASE WHEN network=? THEN rx+tx ELSE 0 END) FROM traffic"
				+ " WHERE uid<>? AND start_time>=? GROUP BY uid", new String[] {
				String.valueOf(NETWORK_MOBILE), String.valueOf(NETWORK_WIFI),
				String.valueOf(DEVICE_UID), String.valueOf(since) });
		while (c.moveToNext()) {
			// Uids with no installed package are dropped. A shared uid is named after its first
			// package.
			String[] packages = pm.getPackagesForUid(c.getInt(0));
			if (packages == null) {
				continue;
			}
			AppTraffic app = new AppTraffic(this);
			app.mobileBytes = c.getLong(1);
			app.wifiBytes = c.getLong(2);
			app.label = packages[0];
			// When the app info can't be found, the package name stays as the label and the icon
			// stays unset.
			try {
				ApplicationInfo info = pm.getApplicationInfo(packages[0], 0);
				app.label = info.loadLabel(pm).toString();
				app.icon = info.loadIcon(pm);
			} catch (PackageManager.NameNotFoundException e) {
			}
			apps.add(app);
		}
		c.close();
		Collections.sort(apps, TOTAL_TRAFFIC_COMPARATOR);
		return apps;
	}
}
