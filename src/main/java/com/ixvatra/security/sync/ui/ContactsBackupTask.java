/*
 * Backs up every contact to a JSON file on the SD card and drives SyncBackupActivity's backup
 * screen while it runs. onPreExecute locks the controls and shows the progress bar, doInBackground
 * checks storage and queries contacts, and writeContacts turns each row into JSON and publishes
 * progress before saveToFile writes the whole array in one go. onPostExecute or onCancelled
 * unlocks the screen and sets backupState back to 0, and a successful run is reported to the
 * handler.
 */
package com.ixvatra.security.sync.ui;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.drarivik.kinghelper.util.NetworkUtils;
import com.ixvatra.security.sync.SyncConfig;
import com.ikingsoftjp.mguardprooem1.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

import org.json.JSONArray;

/**
 * AsyncTask that reads every contact into a JSON array and writes it to the backup file.
 * doInBackground returns the contact count, 0 when there are none, or -1 when the SD card is not
 * ready, too full, the backup file could not be written, or the run was cancelled.
 */
final class ContactsBackupTask extends AsyncTask {

    final SyncBackupActivity activity;
    int progress = 0;
    /**
     * Set only by requestCancel and polled at the start, after the directory check and after each
     * contact; it never interrupts a file write already running.
     */
    boolean cancelled = false;
    Handler handler;

    public ContactsBackupTask(SyncBackupActivity syncbackupactivity, Handler handler) {
        super();
        activity = syncbackupactivity;
        this.handler = handler;
    }

    final void requestCancel() {
        cancelled = true;
    }

    protected final void onPreExecute() {
        activity.backupState = 1;
        // the backup needs a ready SD card with more than 100 KB free
        if (NetworkUtils.isSdCardReady() && NetworkUtils.getSdCardFreeBytes() > 102400L) {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setMax(100);
            activity.progressBar.setProgress(0);
            activity.backupButton.setEnabled(false);
            activity.setOptionsEnabled(false);
            activity.statusText.setText(activity.getString(R.string.sync_contacts_backup_proc_tips, new Object[] {
                "0"
            }));
        }
    }

    protected final Object doInBackground(Object aobj[])
    {
        // 0x19000 is 102400, the same limit onPreExecute uses: with exactly 102400 bytes free, no
        // progress bar is shown and this branch posts the toast and returns -1.
        boolean sdCardReady = NetworkUtils.isSdCardReady();
        Integer result = Integer.valueOf(-1);
        if(!sdCardReady)
        {
            activity.runOnUiThread(new SdPreparingToast(this));
        } else
        if(NetworkUtils.getSdCardFreeBytes() <= 0x19000L)
        {
            activity.runOnUiThread(new LowMemoryToast(this));
        } else
        if(!cancelled)
        {
            Cursor cursor = activity.contactHelper.queryContacts();
            int count = 0;
            if(cursor != null)
                count = cursor.getCount();
            progress = 1;
            activity.progressBar.setMax(count);
            // The parent directory is created first so that FileWriter can create the backup file
            // inside it.
            File backupDir = (new File(SyncConfig.CONTACTS_BACKUP_PATH)).getParentFile();
            if(!backupDir.exists())
                backupDir.mkdirs();
            if(cancelled)
            {
                if(cursor != null)
                    cursor.close();
            } else
            {
                if(cursor != null)
                {
                    // On -1 the cursor was already closed inside writeContacts, so it returns at
                    // once. With no contacts no file is written and the result is 0, as it also is
                    // when the query returns null.
                    if(count > 0 && writeContacts(cursor, count) == -1)
                        return Integer.valueOf(-1);
                    cursor.close();
                }
                result = Integer.valueOf(count);
            }
        }
        return result;
    }

    // Returns -1 when the backup was cancelled while reading the contacts or the file could not
    // be written, otherwise 0.
    private int writeContacts(Cursor cursor, int total)
    {
        JSONArray jsonarray = new JSONArray();
        try
        {
            while(cursor.moveToNext()) 
            {
                jsonarray.put(activity.contactHelper.toJson(cursor));
                // Positions start at 0, so with 10 contacts the third row gives progress 3 and the
                // status shows "3/10".
                progress = 1 + cursor.getPosition();
                activity.progressBar.setProgress(progress);
                Integer values[] = new Integer[2];
                values[0] = Integer.valueOf(total);
                values[1] = Integer.valueOf(progress);
                publishProgress(values);
                if(cancelled)
                {
                    if(cursor != null)
                        cursor.close();
                    return -1;
                }
            }
        }
        catch (Exception exception)
        {
            // A failure while reading rows is only printed, and the contacts read so far are still
            // saved below.
            exception.printStackTrace();
        }
        try
        {
            // saveToFile wraps any write failure in a RuntimeException, so catching that here
            // turns it into the -1 result.
            saveToFile(jsonarray);
        }
        catch (RuntimeException exception)
        {
            cursor.close();
            return -1;
        }
        return 0;
    }

    private static void saveToFile(JSONArray jsonarray)
    {
        File backupFile = new File(SyncConfig.CONTACTS_BACKUP_PATH);
        BufferedWriter bufferedwriter = null;
        try {
            bufferedwriter = new BufferedWriter(new FileWriter(backupFile));
            // The whole array is written as a single JSON string, replacing any earlier backup
            // file.
            bufferedwriter.write(jsonarray.toString());
            bufferedwriter.flush();
        }
        catch (Exception e)
        {
            // a failed write is passed on to the caller
            throw new RuntimeException(e);
        }
        finally {
            if(bufferedwriter != null)
                try {
                    bufferedwriter.close();
                } catch (Exception e) {
                }
        }
    }

    /**
     * values holds the total at index 0 and the current count at index 1, as built in
     * writeContacts.
     */
    protected final void onProgressUpdate(Object aobj[]) {
        Integer values[] = (Integer[])aobj;
        activity.statusText.setText(activity.getString(R.string.sync_contacts_backup_proc_tips, new Object[] {
                (new StringBuilder()).append(values[1]).append("/").append(values[0]).toString()
        }));
    }

    /**
     * Also called directly by onPostExecute for a negative result, so it must only touch the views
     * and state.
     */
    protected final void onCancelled() {
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.backupButton.setEnabled(true);
        activity.setOptionsEnabled(true);
        activity.statusText.setText(R.string.sync_backup_fail);
        activity.backupState = 0;
        activity.updateViews();
    }

    protected final void onPostExecute(Object obj) {
        Integer result = (Integer)obj;
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.backupButton.setEnabled(true);
        activity.backupState = 0;
        activity.updateViews();
        // When requestCancel was used, neither the success message nor the failure text is shown.
        if(!cancelled) {
            if(result.intValue() >= 0) {
                // A message with what 0 tells the handler's owner that the backup file was
                // written.
                Message message = handler.obtainMessage();
                message.what = 0;
                handler.sendMessage(message);
            } else {
                onCancelled();
            }
        }
    }
}
