package com.ixvatra.security.sync.ui;

import android.content.DialogInterface;
import android.os.Handler;

/**
 * Positive-button handler for the restore confirmation dialog. It sends message 4 to the given
 * handler, which RestoreMessageHandler turns into a new RestoreDownloadTask.
 */
class RestoreConfirmClickListener implements android.content.DialogInterface.OnClickListener
{

	  public final void onClick(DialogInterface dialog, int which)
		{
			handler.sendEmptyMessage(4);
		}

		RestoreConfirmClickListener(SyncRestoreActivity restoreActivity, Handler restoreHandler)
		{
			super();
			activity = restoreActivity;
			handler = restoreHandler;
		}

		final SyncRestoreActivity activity;
		final Handler handler;
	
}
