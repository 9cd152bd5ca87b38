/*
 * Backs up the SMS store off the UI thread. onPreExecute marks the activity busy and locks both
 * buttons. doInBackground rebuilds the backup file from scratch, copies each SMS row into
 * sms_backup, then copies the private space's friend messages into sms_backup_friend, publishing
 * (total, done) pairs as it goes. onPostExecute unlocks the buttons, shows the row count or a
 * failure, and clears the busy state. A failed run deletes its partial file.
 */
package com.drarivik.kinghelper.firewall;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.view.View;

import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.daltevex.mosecurity.model.BlockEntry;
import com.daltevex.mosecurity.model.ContactType;
import com.daltevex.mosecurity.model.FileItem;
import com.drarivik.kinghelper.util.NetworkUtils;
import com.ikingsoftjp.mguardprooem1.R;

import java.io.File;

/**
 * Writes the backup SmsRestoreTask reads: an SQLite file with table sms_backup (the SMS store's
 * messages) and table sms_backup_friend (the private space's messages, in BlockEntry.fromCursor
 * column order; the cloud backup writes it too). Returns the number of rows written, -1 on failure.
 */
public final class SmsBackupTask extends AsyncTask
{
	/**
	 * A column the provider's cursor lacks is left out of that row and stays null. Each name must
	 * match a column created in createTables.
	 */
	private static final String[] SMS_COLUMNS = { "address", "body", "date", "protocol", "read", "service_center",
			"status", "subject", "type" };

	final SmsBackupActivity activity;

	SmsBackupTask(SmsBackupActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected final void onPreExecute()
	{
		// State 1 makes the activity's back key ask before leaving, until onPostExecute sets it
		// back to 0.
		activity.taskState = 1;
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.progressBar.setProgress(0);
		// Both buttons stay off so no second backup or restore opens the same file while this one
		// writes it.
		activity.backupButton.setEnabled(false);
		activity.restoreButton.setEnabled(false);
		activity.statusText.setText(activity.getString(R.string.firewall_sms_backup_proc_tips, "0"));
	}

	@Override
	protected final Object doInBackground(Object params[])
	{
		// Without a ready SD card nothing is touched, and onPostExecute shows the -1 as a failure.
		if (!NetworkUtils.isSdCardReady())
			return Integer.valueOf(-1);
		File file = new File(SmsBackupActivity.backupPath);
		// The old file is removed so openOrCreateDatabase starts empty. Otherwise createTables'
		// plain CREATE TABLE would throw on the existing tables and the run would end as -1.
		file.getParentFile().mkdirs();
		file.delete();
		// A packed backup would be restored in preference to this one.
		new File(SmsBackupActivity.packedBackupPath).delete();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		int count = 0;
		try
		{
			db = SQLiteDatabase.openOrCreateDatabase(file, null);
			createTables(db);
			cursor = activity.getContentResolver().query(android.provider.Telephony.Sms.CONTENT_URI, null, null, null, "date DESC");
			// The total counts only the SMS store's rows. Friend messages are added to the result
			// but not to the bar. Example: 120 SMS and 5 friend messages show 120/120 and report
			// 125.
			int total = cursor == null ? 0 : cursor.getCount();
			activity.progressBar.setMax(total);
			ContentValues values = new ContentValues();
			while (cursor != null && cursor.moveToNext())
			{
				insertSms(cursor, db, values);
				count++;
				activity.progressBar.setProgress(count);
				// Total comes first and done second; onProgressUpdate reads them in that order.
				publishProgress(new Integer[] { Integer.valueOf(total), Integer.valueOf(count) });
			}
			count += writeFriendSms(activity, db);
		} catch (Exception e)
		{
			e.printStackTrace();
			// Any failure, even after rows were written, turns the whole run into -1, and the file
			// is deleted below.
			count = -1;
		} finally
		{
			// The cursor and database are closed before a failed file is deleted, so the file is
			// no longer open when it is removed.
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}
		if (count < 0)
			file.delete();
		return Integer.valueOf(count);
	}

	/** Creates the backup's two tables. */
	public static void createTables(SQLiteDatabase db)
	{
		// Every SMS column is TEXT because insertSms reads each value with getString, so dates and
		// flags are stored as their string forms.
		db.execSQL("CREATE TABLE sms_backup (address TEXT, body TEXT, date TEXT, protocol TEXT, read TEXT,"
				+ " service_center TEXT, status TEXT, subject TEXT, type TEXT)");
		db.execSQL("CREATE TABLE sms_backup_friend (position INTEGER, number TEXT, tag TEXT, timestamp INTEGER,"
				+ " status INTEGER, count INTEGER, contact_type INTEGER)");
	}

	/** Copies the SMS store row the cursor is on into table sms_backup. */
	public static void insertSms(Cursor cursor, SQLiteDatabase db, ContentValues values)
	{
		// The same ContentValues is reused for every row. Clearing it stops a column missing from
		// this row from carrying the previous row's value.
		values.clear();
		for (String column : SMS_COLUMNS)
		{
			int index = cursor.getColumnIndex(column);
			// getColumnIndex gives -1 for a column the cursor does not have.
			if (index >= 0)
				values.put(column, cursor.getString(index));
		}
		db.insert("sms_backup", null, values);
	}

	/** Copies the private space's friend messages into table sms_backup_friend; returns how many. */
	public static int writeFriendSms(Context context, SQLiteDatabase db)
	{
		int count = 0;
		ContentValues values = new ContentValues();
		BlockDataProvider space = BlockDataProvider.getInstance(context, false);
		for (FileItem friend : BlockDataProvider.getContactIndex(context, false).queryAll(ContactType.FRIEND))
		{
			for (BlockEntry entry : space.querySms(friend.getAddress(), ContactType.FRIEND))
			{
				values.clear();
				// Column names do not match the fields: position holds the entry id, tag holds the
				// body, and count holds the message type.
				values.put("position", entry.getId());
				values.put("number", entry.getNumber());
				values.put("tag", entry.getBody());
				values.put("timestamp", entry.getTimestamp());
				values.put("status", entry.getStatus());
				values.put("count", entry.getMessageType());
				// The enum ordinal is stored, so reordering ContactType changes what existing
				// backups mean.
				values.put("contact_type", entry.getType().ordinal());
				db.insert("sms_backup_friend", null, values);
				count++;
			}
		}
		return count;
	}

	@Override
	protected final void onProgressUpdate(Object params[])
	{
		Integer integers[] = (Integer[]) params;
		// Shows done over total, e.g. "37/120".
		activity.statusText.setText(activity.getString(R.string.firewall_sms_backup_proc_tips, integers[1] + "/" + integers[0]));
	}

	@Override
	protected final void onPostExecute(Object obj)
	{
		int result = ((Integer) obj).intValue();
		activity.progressBar.setVisibility(View.INVISIBLE);
		activity.backupButton.setEnabled(true);
		activity.restoreButton.setEnabled(true);
		// Zero rows, as with an empty store, still counts as success.
		if (result >= 0)
			activity.statusText.setText(activity.getString(R.string.firewall_sms_backup_sucess, result));
		else
			activity.statusText.setText(R.string.firewall_sms_backup_fail);
		activity.taskState = 0;
		// Removes the stop dialog; it serves backup as well as restore.
		SmsBackupActivity.onRestoreDone(activity);
	}
}
