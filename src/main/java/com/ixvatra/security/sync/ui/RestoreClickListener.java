/*
 * Handles the restore button of SyncRestoreActivity. With nothing selected it shows a tip toast.
 * Offline, it offers a dialog whose positive button opens wireless settings. Online, it starts
 * RestoreSessionCheckTask if a session is stored, or else sends the user to LoginAct for a result.
 */
package com.ixvatra.security.sync.ui;

import android.content.Intent;
import android.view.View;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.sync.SyncConfig;
import com.ixvatra.security.sync.SyncUtils;
import com.ixvatra.security.util.AlertDialogBuilder;
import com.ixvatra.security.util.NetworkUtils;

 class RestoreClickListener implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        // selectedItems is the same array that RestoreItemClickListener toggles as rows are
        // tapped.
        if(SyncConfig.isNoneSelected(activity.selectedItems))
            SyncUtils.showToastResource(activity, R.string.sync_restore_noselect_tip);
        else
        if(NetworkUtils.isNetworkAvailable(activity)) {
        	// A "session_id" entry in the activity's PreferenceHelper counts as a usable session,
        	// and it is not checked here before the task starts.
        	if(activity.syncSession.contains("session_id")){
        		activity.sessionCheckTask = new RestoreSessionCheckTask(activity, activity.handler, activity.selectedItems);
                activity.sessionCheckTask.execute(new Void[0]);
                
        	}else{
        		Intent loginIntent = new Intent(activity, LoginAct.class);
 	            // Request code 15 is matched in SyncRestoreActivity.onActivityResult, which starts
 	            // the same session check only when LoginAct returns result 9.
 	            activity.startActivityForResult(loginIntent, 15);
        	}
        } else {
            AlertDialogBuilder alertDialog = new AlertDialogBuilder(activity, (byte) 0);
            alertDialog.setMessage(activity.getString(R.string.update_dlg_title_tip));
            alertDialog.setTitle(activity.getString(R.string.update_dlg_no_available_network_msg));

            // The listener receives this object rather than the activity, and reaches the activity
            // through its activity field when the button is pressed.
            alertDialog.setPositiveButton(activity.getString(R.string.update_btn_setting_net), new WirelessSettingsClickListener(this));
            alertDialog.setNegativeButton(activity.getString(R.string.update_btn_cancel), null);
            alertDialog.create().show();
        }
    }

    RestoreClickListener(SyncRestoreActivity restoreActivity)
    {
        super();
        activity = restoreActivity;
    }

    final SyncRestoreActivity activity;

}
