/*
 * Restores SMS messages and block-list entries from a backup on a background thread. doRestore
 * unpacks or copies the backup into a temporary SQLite file and reads its two tables. It inserts
 * rows that are not already present into the system SMS provider and the block service, and
 * reports done/total counts through publishProgress. onPreExecute locks the activity's buttons and
 * sets taskState to 2. onPostExecute or onCancelled unlock the buttons, close the database and set
 * taskState back to 0.
 */
package com.drarivik.kinghelper.firewall;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.daltevex.mosecurity.logic.service.BlockService;
import com.daltevex.mosecurity.model.BlockEntry;
import com.drarivik.kinghelper.util.NetworkUtils;

import java.io.File;

final class SmsRestoreTask extends AsyncTask
{

	/**
	 * Opened in doRestore and left open there; only onPostExecute or onCancelled close it, on the
	 * UI thread.
	 */
	SQLiteDatabase database = null;
	/**
	 * Set by cancel(). doRestore checks it once after opening the database and again after each
	 * row, then returns -1.
	 */
	boolean cancelled = false;

	final SmsBackupActivity activity;

	SmsRestoreTask(SmsBackupActivity activity)
	{
		this(activity, (byte) 0);
	}

	// The byte parameter only tells this constructor apart from the package one.
	private SmsRestoreTask(SmsBackupActivity activity, byte marker)
	{
		super();
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object params[])
	{
		return doRestore();
	}

	@Override
	protected final void onProgressUpdate(Object params[])
	{
		// params holds the total first and the done count second, so the text reads like 6/7.
		Integer integers[] = (Integer[]) params;
		activity.statusText.setText(activity.getString(R.string.firewall_sms_restore_proc_tips, new StringBuilder().append(integers[1]).append("/").append(integers[0]).toString()));
	}

	@Override
	protected final void onPreExecute()
	{
		// taskState 2 marks a restore in progress; it returns to 0 when the task finishes or is
		// cancelled.
		activity.taskState = 2;
		activity.progressBar.setVisibility(View.VISIBLE);
		// The max of 100 is provisional; doRestore resets it to the real row count once both
		// tables are open.
		activity.progressBar.setMax(100);
		activity.progressBar.setProgress(0);
		activity.backupButton.setEnabled(false);
		activity.restoreButton.setEnabled(false);
		activity.statusText.setText(activity.getString(R.string.firewall_sms_restore_proc_tips, "0"));
	}

	/**
	 * Only sets the flag, so work stops at the next row and ends through onPostExecute with -1,
	 * not through onCancelled.
	 */
	final void cancel()
	{
		cancelled = true;
	}

	private Integer doRestore()
	{
		if (!NetworkUtils.isSdCardReady())
		{
			activity.runOnUiThread(new SdNotReadyToast(this));
			return Integer.valueOf(-1);
		}
		// Any stale temporary copy is deleted first so the unpack or copy writes a fresh file;
		// each exit path below deletes it again.
		File tempFile = new File((new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("/mosecurity/SMSBackup/smsbak.bak.tmp").toString());
		if (tempFile.exists())
			tempFile.delete();
		// The packed backup takes precedence; the plain backup file is used only when no packed
		// file exists.
		File packedFile = new File(SmsBackupActivity.packedBackupPath);
		if (packedFile.exists())
		{
			if (!NetworkUtils.unpackFile(packedFile, tempFile))
			{
				activity.runOnUiThread(new RestoreUnlockFailToast(this));
				tempFile.delete();
				return Integer.valueOf(-1);
			}
		} else
		{
			File backupFile = new File(SmsBackupActivity.backupPath);
			if (!backupFile.exists())
			{
				activity.runOnUiThread(new NoBackupToast(this));
				tempFile.delete();
				return Integer.valueOf(-1);
			}
			SmsBackupActivity.copyFile(backupFile, tempFile);
		}
		Cursor smsCursor = null;
		Cursor friendCursor;
		try
		{
			// The copy is opened read-only, so restoring never alters the backup itself.
			database = SQLiteDatabase.openDatabase(tempFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
			smsCursor = database.query("sms_backup", null, null, null, null, null, "date DESC");
			friendCursor = database.query("sms_backup_friend", null, null, null, null, null, null);
		}
		catch (Exception exception)
		{
			// Any failure opening or querying lands here: whatever opened is closed, the temporary
			// file is removed and -1 reports failure.
			if (database != null)
				database.close();
			if (smsCursor != null)
				smsCursor.close();
			tempFile.delete();
			activity.runOnUiThread(new BackupOpenFailToast(this));
			tempFile.delete();
			return Integer.valueOf(-1);
		}
		if (cancelled)
		{
			if (smsCursor != null)
				smsCursor.close();
			if (friendCursor != null)
				friendCursor.close();
			tempFile.delete();
			return Integer.valueOf(-1);
		}
		int total = 0;
		if (smsCursor != null || friendCursor != null)
		{
			int smsCount = 0;
			if (smsCursor != null)
				smsCount = smsCursor.getCount();
			int friendCount = 0;
			if (friendCursor != null)
				friendCount = friendCursor.getCount();
			// total counts every backup row, skipped duplicates included, and is what a successful
			// run returns; for example, 5 messages and 2 entries give 7.
			total = friendCount + smsCount;
			Log.e("SmsBackupActivity", "doRestore>>friendSmsCount=" + friendCount + ",systemSmsCount=" + smsCount + ",count=" + total);
			activity.progressBar.setMax(total);
			int progress = 0;
			if (smsCursor != null && smsCount > 0)
			{
				ContentResolver resolver = activity.getContentResolver();
				ContentValues values = new ContentValues();
				// Column indexes are looked up once and reused for every row, and each value is
				// read as a string.
				int addressColumn = smsCursor.getColumnIndex("address");
				int bodyColumn = smsCursor.getColumnIndex("body");
				int dateColumn = smsCursor.getColumnIndex("date");
				int protocolColumn = smsCursor.getColumnIndex("protocol");
				int readColumn = smsCursor.getColumnIndex("read");
				int serviceCenterColumn = smsCursor.getColumnIndex("service_center");
				int statusColumn = smsCursor.getColumnIndex("status");
				int subjectColumn = smsCursor.getColumnIndex("subject");
				int typeColumn = smsCursor.getColumnIndex("type");
				while (smsCursor.moveToNext())
				{
					values.clear();
					values.put("address", smsCursor.getString(addressColumn));
					values.put("body", smsCursor.getString(bodyColumn));
					values.put("date", smsCursor.getString(dateColumn));
					values.put("protocol", smsCursor.getString(protocolColumn));
					values.put("read", smsCursor.getString(readColumn));
					values.put("service_center", smsCursor.getString(serviceCenterColumn));
					values.put("status", smsCursor.getString(statusColumn));
					values.put("subject", smsCursor.getString(subjectColumn));
					values.put("type", smsCursor.getString(typeColumn));
					String address = values.getAsString("address");
					if (TextUtils.isEmpty(address))
						address = "";
					String date = values.getAsString("date");
					if (TextUtils.isEmpty(date))
						date = "";
					// A message counts as already present when the provider holds one with the
					// same address and date that is not a draft (type 3). A null or empty address
					// or date is matched as an empty string.
					Cursor existCursor = resolver.query(android.provider.Telephony.Sms.CONTENT_URI, new String[] { "_id" }, "address =? and date=? and type <> 3", new String[] { address, date }, null);
					int existCount = 0;
					if (existCursor != null)
					{
						existCount = existCursor.getCount();
						existCursor.close();
					}
					boolean exists = existCount > 0;
					if (!exists)
					{
						values.remove("_id");
						values.remove("thread_id");
						values.remove("datatype");
						if (TextUtils.isEmpty(values.getAsString("address")))
						{
							values.put("address", "");
						}
						Log.e("SmsBackupActivity", "doRestore>>" + resolver.insert(android.provider.Telephony.Sms.CONTENT_URI, values) + ",values=" + values);
					} else
					{
						Log.e("SmsBackupActivity", "existInSystem skip>>");
					}
					// Progress in this loop is the cursor position plus one, so the bar reaches
					// smsCount after the last message.
					progress = smsCursor.getPosition() + 1;
					activity.progressBar.setProgress(progress);
					publishProgress(new Integer[] { Integer.valueOf(total), Integer.valueOf(progress) });
					if (cancelled)
					{
						if (smsCursor != null)
							smsCursor.close();
						if (friendCursor != null)
							friendCursor.close();
						tempFile.delete();
						return Integer.valueOf(-1);
					}
				}
			}

			smsCursor.close();
			if (friendCursor != null && friendCount > 0)
			{
				ContentValues values = new ContentValues();
				BlockService service = BlockDataProvider.getService(activity);
				while (friendCursor.moveToNext())
				{
					values.clear();
					// Each entry is rebuilt from the row and inserted only if the block service
					// does not already hold it, with a null or empty number stored as an empty
					// string.
					BlockEntry entry = BlockEntry.fromCursor(friendCursor);
					if (!service.isExists(entry))
					{
						if (TextUtils.isEmpty(entry.getNumber()))
							entry.setNumber("");
						service.insert(entry);
					} else
					{
						Log.e("SmsBackupActivity", "logic.isExists skip>>" + entry);
					}
					// The bar gets the count before this entry while the text shows the count
					// after it. With 5 messages and 2 entries, the first entry sets the bar to 5
					// and shows 6/7, and the second sets 6 and shows 7/7.
					ProgressBar bar = activity.progressBar;
					int next = progress + 1;
					bar.setProgress(progress);
					publishProgress(new Integer[] { Integer.valueOf(total), Integer.valueOf(next) });
					if (cancelled)
					{
						if (smsCursor != null)
							smsCursor.close();
						if (friendCursor != null)
							friendCursor.close();
						tempFile.delete();
						return Integer.valueOf(-1);
					}
					progress = next;
				}
			}
		}
		// Normal end: cursors are closed, the temporary copy is removed and the row total is
		// returned. The database stays open for onPostExecute.
		if (smsCursor != null)
			smsCursor.close();
		if (friendCursor != null)
			friendCursor.close();
		tempFile.delete();
		return Integer.valueOf(total);
	}

	/**
	 * Runs the same duplicate query as the inline check in doRestore: same address and date, not a
	 * draft, with null or empty values turned into empty strings.
	 */
	private static boolean smsExists(ContentResolver resolver, ContentValues values)
	{
		String address = values.getAsString("address");
		if (TextUtils.isEmpty(address))
			address = "";
		String date = values.getAsString("date");
		if (TextUtils.isEmpty(date))
			date = "";
		Uri uri = android.provider.Telephony.Sms.CONTENT_URI;
		String[] projection = new String[1];
		projection[0] = "_id";
		String[] selectionArgs = new String[2];

		selectionArgs[0] = address;
		selectionArgs[1] = date;
		Cursor cursor = resolver.query(uri, projection, "address =? and date=? and type <> 3", selectionArgs, null);
		int count = 0;
		if (cursor != null)
		{
			count = cursor.getCount();
			cursor.close();
		}
		return count > 0;
	}

	/**
	 * Formats the same done/total text as onProgressUpdate, taking the total first.
	 */
	private void showProgress(Integer... integers)
	{
		activity.statusText.setText(activity.getString(R.string.firewall_sms_restore_proc_tips, new StringBuilder().append(integers[1]).append("/").append(integers[0]).toString()));
	}

	private void finishRestore(Integer result)
	{
		activity.progressBar.setVisibility(View.INVISIBLE);
		activity.backupButton.setEnabled(true);
		activity.restoreButton.setEnabled(true);
		if (result.intValue() >= 0)
			activity.statusText.setText(activity.getString(R.string.firewall_sms_restore_sucess, new Object[] { result }));
		else
			activity.statusText.setText(R.string.firewall_sms_restore_fail);
		if (database != null)
		{
			database.close();
			database = null;
		}
		activity.taskState = 0;
		SmsBackupActivity.onRestoreDone(activity);
	}

	@Override
	protected final void onPostExecute(Object obj)
	{
		// A non-negative result is the total row count shown in the success text. A -1 from any
		// failure or flag-based cancel shows the failure text.
		Integer result = (Integer) obj;
		activity.progressBar.setVisibility(View.INVISIBLE);
		activity.backupButton.setEnabled(true);
		activity.restoreButton.setEnabled(true);
		if (result.intValue() >= 0)
			activity.statusText.setText(activity.getString(R.string.firewall_sms_restore_sucess, new Object[] { result }));
		else
			activity.statusText.setText(R.string.firewall_sms_restore_fail);
		if (database != null)
		{
			database.close();
			database = null;
		}
		activity.taskState = 0;
		SmsBackupActivity.onRestoreDone(activity);
	}

	/**
	 * Runs instead of onPostExecute when the AsyncTask itself is cancelled; it always shows the
	 * failure text and does the same cleanup.
	 */
	@Override
	protected final void onCancelled()
	{
		activity.progressBar.setVisibility(View.INVISIBLE);
		activity.backupButton.setEnabled(true);
		activity.restoreButton.setEnabled(true);
		activity.statusText.setText(R.string.firewall_sms_restore_fail);
		if (database != null)
		{
			database.close();
			database = null;
		}
		activity.taskState = 0;
		SmsBackupActivity.onRestoreDone(activity);
	}
}
