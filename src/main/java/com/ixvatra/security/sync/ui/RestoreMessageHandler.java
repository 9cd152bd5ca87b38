/*
 * Drives the restore as a chain of messages on the activity's handler. Message 5 checks the backup
 * file ids, then downloads at once or asks the user first. Message 4 downloads, message 3 starts
 * the contacts or SMS restore, message 0 follows contacts with SMS, and message 1 ends the run.
 * Each step stores its task in an activity field so onStop can cancel it, and restored counts
 * arrive in the message Bundle under "TCOUNT".
 */
package com.ixvatra.security.sync.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.util.AlertDialogBuilder;

  class RestoreMessageHandler  extends Handler{

	final SyncRestoreActivity activity;
	
	RestoreMessageHandler(SyncRestoreActivity restoreActivity){
    	  super();
      	  activity = restoreActivity;
	}
	
	public void handleMessage(Message msg){
		final Bundle data = msg.getData();
        switch(msg.what) {
          	case 4:
                  activity.downloadTask = new RestoreDownloadTask(activity, activity.handler, activity.selectedItems);
                  activity.downloadTask.execute(new Void[0]);
                  break;
              case 5:
              	// ask for confirmation when any backup path is set
              	if((activity.contactsFileId == null || activity.contactsFileId.equals("null"))
              			 && (activity.smsFileId == null || activity.smsFileId.equals("null"))
              			 && (activity.settingsFileId == null || activity.settingsFileId.equals("null"))
              			 ){
              		activity.downloadTask = new RestoreDownloadTask(activity, activity.handler, activity.selectedItems);
                      activity.downloadTask.execute(new Void[0]);
              	}else{
              		AlertDialogBuilder dialog = (new AlertDialogBuilder(activity, (byte) 0)).setMessage(activity.getString(R.string.warn_use_ip_dial_title)).setTitle("最新のバックアップデータは削除されました。旧のバックアップデータを元に戻しますか？");
        			dialog.setPositiveButton(activity.getString(R.string.sync_bnt_restore), new RestoreConfirmClickListener(activity, activity.handler));
        			dialog.setNegativeButton(activity.getString(R.string.cancel), null);
        			dialog.create().show();
              	}
              	break;
                  case 3:
                      // Steps run in the order contacts, SMS, settings. Settings alone needs no
                      // task here and finishes at once. If nothing is selected, no branch runs and
                      // the chain stops silently.
                      if(activity.selectedItems[0]) {
                          activity.contactsTask = new ContactRestoreTask(activity, activity.handler);
                          activity.contactsTask.execute(new Void[0]);
                      } else if(activity.selectedItems[1]) {
                          activity.smsTask = new SmsRestoreTask(activity, activity.handler);
                          activity.smsTask.execute(new Void[0]);
                      } else if(activity.selectedItems[2]) {
                          activity.onRestoreFinished();
                      }
                      break;
                  case 0:
                      // Without "TCOUNT", contactCount keeps its previous value; for example, a
                      // Bundle holding TCOUNT 42 sets contactCount to 42 before the SMS step
                      // begins.
                      if(data.containsKey("TCOUNT"))
                          activity.contactCount = data.getInt("TCOUNT");
                      if(activity.selectedItems[1]) {
                          activity.smsTask = new SmsRestoreTask(activity, activity.handler);
                          activity.smsTask.execute(new Void[0]);
                      } else {
                          activity.onRestoreFinished();
                      }
                      break;
                  case 1:
                      if(data.containsKey("TCOUNT"))
                          activity.smsCount = data.getInt("TCOUNT");
                      // SMS is the last task step, so its result ends the run whatever else was
                      // selected.
                      activity.onRestoreFinished();
                      break;
        }
	}
}
