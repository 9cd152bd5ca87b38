package com.ixvatra.security.sync.ui;

import android.content.DialogInterface;

/**
 * Dialog button handler that finishes the SyncRestoreActivity; onKeyUp attaches it to the leave
 * dialog shown while pendingCount is above zero.
 */
class RestoreExitClickListener implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialog, int which)
    {
    	activity.finish();
    }

    RestoreExitClickListener(SyncRestoreActivity restoreActivity)
    {
        super();
        activity = restoreActivity;
    }

    final SyncRestoreActivity activity;
    
}
