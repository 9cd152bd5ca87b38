/*
 * Compares the backups selected for restore with the newest ones on the cloud service before any
 * download. checkSession copies the session id, the token and three file ids from
 * activity.syncSession into the activity. For each selected item it asks findLatestBackup for the
 * newest id and stores it in the latest*Id field that RestoreDownloadTask reads. onPostExecute
 * unlocks the controls and forwards a non-zero result code to the handler as the message's what.
 */
package com.ixvatra.security.sync.ui;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.c.filesync.ApiException;

final class RestoreSessionCheckTask extends AsyncTask
{
  final SyncRestoreActivity activity;
  private Handler handler;
  private boolean[] selection;

  protected final Object doInBackground(Object[] params)
  {
    return checkSession();
  }

  protected final void onPostExecute(Object resultObject)
  {
    Integer result = (Integer)resultObject;
    // The upload spinner set in onPreExecute is hidden again.
    this.activity.uploadProgressBar.setVisibility(View.GONE);
    this.activity.restoreButton.setEnabled(true);
    this.activity.setControlsEnabled(true);
    // 0 means the lookup failed and nothing is sent; 4 means the selected backups match the session, 5 means
    // a newer one exists.
    if (result.intValue() != 0)
    {
      Message message = this.handler.obtainMessage();
      message.what = result.intValue();
      this.handler.sendMessage(message);
    }
  }

  private Integer checkSession()
  {
    // These session values are copied into the activity on the background thread, before any
    // lookup. RestoreDownloadTask later passes token to CloudApi.
    this.activity.sessionId = this.activity.syncSession.getString("session_id");
    this.activity.token = this.activity.syncSession.getString("token");
    this.activity.contactsFileId = this.activity.syncSession.getString("contactfile_id");
    this.activity.smsFileId = this.activity.syncSession.getString("smsfile_id");
    this.activity.settingsFileId = this.activity.syncSession.getString("mosfile_id");
    // Starts at 4. Each match flag stays 1 when its item is not selected or no backup is found for
    // it.
    Integer result = Integer.valueOf(4);
    int contactsMatch = 1;
    int smsMatch = 1;
    int settingsMatch = 1;
    try
    {
      if (this.selection[0])
      {
        // A found id that differs from contactfile_id clears contactsMatch, while an equal id (the
        // same reference or equals) keeps it at 1. For example, a latest id "b2" against "b1"
        // gives 0 and a final result of 5.
        this.activity.latestContactsId = this.activity.findLatestBackup("KMobileSecurity_Contact");
        if (this.activity.latestContactsId != null)
        {
          contactsMatch = 0;
          if (this.activity.latestContactsId == this.activity.contactsFileId)
            contactsMatch = 1;
          else if (this.activity.latestContactsId.equals(this.activity.contactsFileId))
            contactsMatch = 1;
        }
      }
      if (this.selection[1])
      {
        this.activity.latestSmsId = this.activity.findLatestBackup("KMobileSecurity_Sms");
        if (this.activity.latestSmsId != null)
        {
          smsMatch = 0;
          if (this.activity.latestSmsId == this.activity.smsFileId)
            smsMatch = 1;
          else if (this.activity.latestSmsId.equals(this.activity.smsFileId))
            smsMatch = 1;
        }
      }
      if (this.selection[2])
      {
        this.activity.latestSettingsId = this.activity.findLatestBackup("KMobileSecurity_Mos");
        if (this.activity.latestSettingsId != null)
        {
          settingsMatch = 0;
          if (this.activity.latestSettingsId == this.activity.settingsFileId)
            settingsMatch = 1;
          else if (this.activity.latestSettingsId.equals(this.activity.settingsFileId))
            settingsMatch = 1;
        }
      }
    }
    catch (ApiException ex)
    {
      // Any ApiException from a lookup returns 0, which onPostExecute does not forward. latest*Id
      // values set before the failure stay on the activity.
      ex.printStackTrace();
      return Integer.valueOf(0);
    }
    // One mismatched selected item is enough to make the result 5.
    if ((contactsMatch == 0) || (smsMatch == 0) || (settingsMatch == 0))
    {
      result = Integer.valueOf(5);
    }
    return result;
  }

  /**
   * Hides both progress views and locks the controls. onPostExecute unlocks the controls and hides
   * the spinner again but leaves progressText hidden.
   */
  protected final void onPreExecute()
  {
    this.activity.progressBar.setVisibility(View.GONE);
    this.activity.progressText.setVisibility(View.GONE);
    this.activity.uploadProgressBar.setVisibility(View.VISIBLE);
    this.activity.restoreButton.setEnabled(false);
    this.activity.setControlsEnabled(false);
  }

  /**
   * The selection array is kept by reference, so later changes to it are visible to checkSession.
   */
  public RestoreSessionCheckTask(SyncRestoreActivity activity, Handler handler, boolean[] selection)
  {
    this.activity = activity;
    this.handler = handler;
    this.selection = selection;
  }
}
