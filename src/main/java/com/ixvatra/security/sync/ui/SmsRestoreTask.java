/*
 * Restores backed-up text messages and block-list entries from a compressed SQLite file on
 * external storage. The worker decompresses SyncConfig.SMS_FILE to a temporary path, opens it
 * read-only, copies sms_backup rows into the system SMS provider, then sms_backup_friend rows into
 * the block logic, skipping entries already present. The UI callbacks disable the activity's
 * controls during the run and show count progress. At the end the task either posts message 1 with
 * the total to the handler or shows the failure text. The cancelled flag is polled between rows,
 * and failures return -1 with a toast posted to the UI thread.
 */
package com.ixvatra.security.sync.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.drarivik.kinghelper.util.StorageUtil;
import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.daltevex.mosecurity.logic.impl.BlockLogic;
import com.daltevex.mosecurity.model.BlockEntry;
import com.ixvatra.security.sync.SyncConfig;

import java.io.File;

final class SmsRestoreTask extends AsyncTask {
	   /**
	    * Activity whose progress bar, text and buttons this task drives, and on whose UI thread
	    * the failure toasts run.
	    */
	   final SyncRestoreActivity activity;
	   /**
	    * Read-only handle to the decompressed backup; the worker sets it, and onPostExecute or
	    * onCancelled closes and clears it.
	    */
	   SQLiteDatabase database;
	   /**
	    * Receives message 1 carrying TCOUNT when a restore finishes without cancel and with a
	    * non-negative result.
	    */
	   private Handler handler;
	   /**
	    * Set from the UI thread by cancel and polled by the worker loop between rows.
	    */
	   boolean cancelled;
	   /**
	    * Sum of the row counts of both backup tables, written by the worker and sent as TCOUNT in
	    * the success message.
	    */
	   private int totalCount;

	   public SmsRestoreTask(SyncRestoreActivity paramSyncRestoreActivity, Handler paramHandler)
	   {
		 this.database = null;
	     this.cancelled = false;
		 this.activity = paramSyncRestoreActivity;
	     this.handler = paramHandler;
	   }

	   /**
	    * Only raises the flag; the worker returns -1 at its next check, and onPostExecute then
	    * shows neither success nor failure text.
	    */
	   final void cancel()
	   {
	     this.cancelled = true;
	   }

	   /**
	    * Parameters are ignored; the input file comes from SyncConfig paths.
	    */
	   protected final Object doInBackground(Object[] paramArrayOfObject)
	   {
	     return restoreSms();
	   }

	   protected final void onPreExecute()
	   {
	     // Set before the storage check, so it is 2 even when the UI setup below is skipped.
	     this.activity.pendingCount = 2;
	     // With no ready SD card, or at most 102400 free as reported by StorageUtil, the controls
	     // stay as they are; doInBackground still runs and makes its own readiness check.
	     if ((!StorageUtil.isSdCardReady()) || (StorageUtil.getAvailableSpace() <= 102400L)) {
	       return;
	     }
	     this.activity.progressBar.setVisibility(View.VISIBLE);
	     // A max of 100 is provisional; the worker replaces it with the real row total once the
	     // tables are counted.
	     this.activity.progressBar.setMax(100);
	     this.activity.progressBar.setProgress(0);
	     this.activity.restoreButton.setEnabled(false);
	     this.activity.setControlsEnabled(false);
	     this.activity.progressText.setText(this.activity.getString(R.string.firewall_sms_restore_proc_tips, new Object[] { "0" }));
	   }

	   /**
	    * Values arrive as {total, done}, so index 1 is printed first; with total 40 after 3 rows
	    * the text argument becomes "3/40".
	    */
	   protected final void onProgressUpdate(Object[] paramArrayOfObject)
	   {
	     this.activity.progressText.setText(this.activity.getString(R.string.firewall_sms_restore_proc_tips, new Object[] { ""+paramArrayOfObject[1]+"/"+paramArrayOfObject[0] }));
	   }

	   protected final void onPostExecute(Object paramObject)
	   {
	     Integer result = (Integer)paramObject;
	     this.activity.progressBar.setVisibility(View.INVISIBLE);
	     this.activity.restoreButton.setEnabled(true);
	     this.activity.setControlsEnabled(true);
	     // The worker closes only its cursors, so the database handle is closed here after it
	     // returns.
	     if (this.database != null)
	     {
	       this.database.close();
	       this.database = null;
	     }
	     // cancel signals only through the flag, not AsyncTask cancellation, so this method still
	     // runs for a cancelled restore and skips both outcome messages.
	     if (!this.cancelled)
	     {
	       // A non-negative result is the row count of both tables, including rows skipped as
	       // duplicates, not just inserted ones.
	       if (result.intValue() >= 0)
	       {
	         this.activity.progressText.setText(this.activity.getString(R.string.firewall_sms_restore_sucess, new Object[] { result }));
	         // TCOUNT equals result on this path because both come from the same total.
	         Message localMessage = this.handler.obtainMessage();
	         localMessage.what = 1;
	         Bundle localBundle = new Bundle();
	         localBundle.putInt("TCOUNT", this.totalCount);
	         localMessage.setData(localBundle);
	         this.handler.sendMessage(localMessage);
	       }
	       else {
	         this.activity.progressText.setText(R.string.firewall_sms_restore_fail);
	         // onCancelled is reused for its UI reset; it also clears pendingCount and the restore
	         // tasks, which the lines below repeat.
	         onCancelled(); }
	     }
	     // pendingCount returns to 0 whatever the outcome.
	     this.activity.pendingCount = 0;
	     SyncRestoreActivity.clearRestoreTasks(this.activity);
	   }

	   private Integer restoreSms()
	   {
	     // This runs on the worker thread, so each failure toast is posted through runOnUiThread.
	     if (!StorageUtil.isSdCardReady()) {
	       this.activity.runOnUiThread(new SdCardBusyToast(this));
	       return Integer.valueOf(-1);
	     }
	     File tempFile = new File(SyncConfig.SMS_RESTORE_TEMP_PATH);
	     // A temporary file left at this path is removed before decompressing into it.
	     if (tempFile.exists()) {
	       tempFile.delete();
	     }
	     // i stays 0 unless the tables are counted; it becomes the return value on success.
	     int i = 0;
	     Cursor smsCursor = null;
	     Cursor friendCursor = null;
	     File backupFile = new File(SyncConfig.SMS_FILE);
	     if (backupFile.exists())
	     {
	       // decompress writes the plain SQLite file to tempFile; a false result ends the restore
	       // with -1.
	       if (!StorageUtil.decompress(backupFile, tempFile))
	       {
	         this.activity.runOnUiThread(new BackupUnlockFailToast(this));
	         tempFile.delete();
	         return Integer.valueOf(-1);
	       }
	       try
	       {
	         // Message rows are read newest first by date; friend rows keep table order.
	         this.database = SQLiteDatabase.openDatabase(tempFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
	         smsCursor = this.database.query("sms_backup", null, null, null, null, null, "date DESC");
	         friendCursor = this.database.query("sms_backup_friend", null, null, null, null, null, null);
	       }
	       catch (Exception localException)
	       {
	         // Any failure while opening or querying closes what was opened, deletes the temporary
	         // file and returns -1.
	         if (this.database != null) this.database.close();
	         if (smsCursor != null) smsCursor.close();
	         tempFile.delete();
	         this.activity.runOnUiThread(new BackupOpenFailToast(this));
	         tempFile.delete();
	         return Integer.valueOf(-1);
	       }
	       // Checked once before counting, so a cancel during decompression or opening skips every
	       // insert.
	       if (this.cancelled)
	       {
	         if (smsCursor != null) smsCursor.close();
	         if (friendCursor != null) friendCursor.close();
	         tempFile.delete();
	         return Integer.valueOf(-1);
	       }
	       if ((smsCursor != null) || (friendCursor != null))
	       {
	         int l = 0;
	         if (smsCursor != null) l = smsCursor.getCount();
	         int k = 0;
	         if (friendCursor != null) k = friendCursor.getCount();
	         // For example, 30 system rows and 10 friend rows give total 40, which becomes the bar
	         // maximum, TCOUNT and the success result.
	         int total = k + l;
	         i = total;
	         this.totalCount = total;
	         Log.e("SyncRestoreActivity", "doRestore>>friendSmsCount=" + k + ",systemSmsCount=" + l + ",count=" + total);
	         this.activity.progressBar.setMax(total);
	         int progress = 0;
	         // system messages first; reaching the end of the cursor moves on to the friend messages
	         systemSms:
	         if ((l > 0) && (smsCursor != null))
	         {
	           ContentResolver localContentResolver = this.activity.getContentResolver();
	           ContentValues localContentValues = new ContentValues();
	           // l is reused from here on: it now holds the address column index, not the system
	           // row count.
	           l = smsCursor.getColumnIndex("address");
	           int bodyIndex = smsCursor.getColumnIndex("body");
	           int dateIndex = smsCursor.getColumnIndex("date");
	           int protocolIndex = smsCursor.getColumnIndex("protocol");
	           int readIndex = smsCursor.getColumnIndex("read");
	           int serviceCenterIndex = smsCursor.getColumnIndex("service_center");
	           int statusIndex = smsCursor.getColumnIndex("status");
	           int subjectIndex = smsCursor.getColumnIndex("subject");
	           int typeIndex = smsCursor.getColumnIndex("type");
	           do
	           {
	             if (!smsCursor.moveToNext()) break systemSms;
	             // One ContentValues is cleared and refilled for each row.
	             localContentValues.clear();
	             // Every column is read with getString, so SQLite returns numeric values such as
	             // date and type as text.
	             String str = smsCursor.getString(l);
	             localContentValues.put("address", str);
	             str = smsCursor.getString(bodyIndex);
	             localContentValues.put("body", str);
	             str = smsCursor.getString(dateIndex);
	             localContentValues.put("date", str);
	             str = smsCursor.getString(protocolIndex);
	             localContentValues.put("protocol", str);
	             str = smsCursor.getString(readIndex);
	             localContentValues.put("read", str);
	             str = smsCursor.getString(serviceCenterIndex);
	             localContentValues.put("service_center", str);
	             str = smsCursor.getString(statusIndex);
	             localContentValues.put("status", str);
	             str = smsCursor.getString(subjectIndex);
	             localContentValues.put("subject", str);
	             str = smsCursor.getString(typeIndex);
	             localContentValues.put("type", str);
	             // Duplicates are matched on address and date only; a skipped row still counts
	             // toward progress.
	             if (!SmsRestoreTask.existsInSystem(localContentResolver, localContentValues))
	             {
	               localContentValues.remove("_id");
	               localContentValues.remove("thread_id");
	               localContentValues.remove("datatype");
	               // Storing a missing address as "" matches the "" that existsInSystem compares
	               // against, so a row restored this way is found as a duplicate on a later
	               // restore.
	               if (TextUtils.isEmpty(localContentValues.getAsString("address")))
	                 localContentValues.put("address", "");
	               // insert may return null; the returned Uri is only logged.
	               Uri localObject1 = localContentResolver.insert(android.provider.Telephony.Sms.CONTENT_URI, localContentValues);
	               Log.e("SyncRestoreActivity", "doRestore>>" + localObject1 + ",values=" + localContentValues);
	             }
	             else
	             {
	               Log.e("SyncRestoreActivity", "existInSystem skip>>");
	             }
	             // Progress is the 1-based cursor position, so after the first row it is 1.
	             progress = smsCursor.getPosition() + 1;
	             this.activity.progressBar.setProgress(progress);
	             // Published as {total, progress}, the order onProgressUpdate expects.
	             publishProgress(new Integer[] { Integer.valueOf(total), Integer.valueOf(progress) });
	           }
	           while (!this.cancelled);
	           // Reached only when cancelled is set; moveToNext returning false is the only way to
	           // reach the friend step.
	           if (smsCursor != null) smsCursor.close();
	           if (friendCursor != null) friendCursor.close();
	           tempFile.delete();
	           return Integer.valueOf(-1);
	         }
	         // Progress carries over from the system step into the friend rows.
	         smsCursor.close();
	         if ((k > 0) && (friendCursor != null))
	         {
	           ContentValues localContentValues = new ContentValues();
	           // BlockLogic does the duplicate check and the insert for block entries.
	           BlockLogic blockLogic = BlockDataProvider.getBlockLogic(this.activity);
	           while (friendCursor.moveToNext())
	           {
	             localContentValues.clear();
	             // Each row becomes a BlockEntry through fromCursor, with the same existence test
	             // and empty-number rule as the system messages.
	             BlockEntry entry = BlockEntry.fromCursor(friendCursor);
	             if (!blockLogic.isExists(entry))
	             {
	               if (TextUtils.isEmpty(entry.getNumber()))
	                 entry.setNumber("");
	               blockLogic.insert(entry);
	             }
	             else
	             {
	               Log.e("SyncRestoreActivity", "logic.isExists skip>>" + entry);
	             }
	             // The bar gets the count before this row while the text shows the count after it;
	             // after 30 system rows, the first friend row sets the bar to 30 and publishes 31
	             // of 40.
	             int nextProgress = progress + 1;
	             this.activity.progressBar.setProgress(progress);
	             publishProgress(new Integer[] { Integer.valueOf(total), Integer.valueOf(nextProgress) });
	             progress = nextProgress;
	             // Checked after each friend row, so the entry just handled stays restored.
	             if (this.cancelled)
	             {
	               if (smsCursor != null) smsCursor.close();
	               if (friendCursor != null) friendCursor.close();
	               tempFile.delete();
	               return Integer.valueOf(-1);
	             }
	           }
	         }
	       }
	       // Normal end: both cursors are closed here, and the database is left for onPostExecute.
	       if (smsCursor != null) smsCursor.close();
	       if (friendCursor != null) friendCursor.close();
	     }
	     else
	     {
	       // No backup file at SyncConfig.SMS_FILE: toast and return -1.
	       this.activity.runOnUiThread(new NoBackupFileToast(this));
	       tempFile.delete();
	       return Integer.valueOf(-1);
	     }
	     tempFile.delete();
	     // i is the combined row total, or 0 when both queries returned null.
	     return i;
	   }


	   private void updateProgress(Integer ... paramArrayOfInteger)
	   {
	     this.activity.progressText.setText(this.activity.getString(R.string.firewall_sms_restore_proc_tips, new Object[] { ""+paramArrayOfInteger[1]+"/"+paramArrayOfInteger[0] }));
	   }

	   private void finishRestore(Integer result)
	   {
	     this.activity.progressBar.setVisibility(View.INVISIBLE);
	     this.activity.restoreButton.setEnabled(true);
	     this.activity.setControlsEnabled(true);
	     if (this.database != null)
	     {
	       this.database.close();
	       this.database = null;
	     }
	     if (!this.cancelled)
	     {
	       if (result.intValue() >= 0)
	       {
	         this.activity.progressText.setText(this.activity.getString(R.string.firewall_sms_restore_sucess, new Object[] { result }));
	         Message localMessage = this.handler.obtainMessage();
	         localMessage.what = 1;
	         Bundle localBundle = new Bundle();
	         localBundle.putInt("TCOUNT", this.totalCount);
	         localMessage.setData(localBundle);
	         this.handler.sendMessage(localMessage);
	       }
	       else {
	         this.activity.progressText.setText(R.string.firewall_sms_restore_fail);
	         onCancelled(); }
	     }
	     this.activity.pendingCount = 0;
	     SyncRestoreActivity.clearRestoreTasks(this.activity);
	   }

	   /**
	    * Resets the UI to idle and shows the failure text; it runs from onPostExecute for a
	    * negative result, and also as AsyncTask's own cancellation callback.
	    */
	   protected final void onCancelled()
	   {
	     this.activity.progressBar.setVisibility(View.INVISIBLE);
	     this.activity.restoreButton.setEnabled(true);
	     this.activity.setControlsEnabled(true);
	     this.activity.progressText.setText(R.string.firewall_sms_restore_fail);
	     if (this.database != null)
	     {
	       this.database.close();
	       this.database = null;
	     }
	     this.activity.pendingCount = 0;
	     SyncRestoreActivity.clearRestoreTasks(this.activity);
	   }

	   /**
	    * Counts messages with the same address and date, ignoring drafts (type 3). A null or
	    * empty address or date is compared as "".
	    */
	   private static boolean existsInSystem(ContentResolver resolver, ContentValues values)
	   {
	     // Missing values become "" so the bound arguments are never null.
	     String str2 = values.getAsString("address");
	     String address = str2;
	     if (TextUtils.isEmpty(str2)) address = "";
	     str2 = values.getAsString("date");
	     String date = str2;
	     if (TextUtils.isEmpty(str2)) date = "";
	     String[] args = { address, date };
	     // Address and date are bound as selection arguments, while the draft type constant is
	     // appended to the selection text.
	     Cursor localCursor = resolver.query(android.provider.Telephony.Sms.CONTENT_URI, new String[] { "_id" }, "address =? and date=? and type <> " + android.provider.Telephony.Sms.MESSAGE_TYPE_DRAFT, args, null);
	     int i = 0;
	     // A null cursor counts as no match, so the row is inserted.
	     if (localCursor != null)
	     {
	       i = localCursor.getCount();
	       localCursor.close();
	     }
	     return i > 0;
	   }
	 }
