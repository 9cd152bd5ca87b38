/*
 * Dialog button handler that passes any click, whichever button was pressed, to onConfirmClicked
 * on the held SyncHistoryActivity.
 */
package com.ixvatra.security.sync.ui;

import android.content.DialogInterface;

final class SyncHistoryClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialog, int which)
    {
        activity.onConfirmClicked();
    }

    SyncHistoryClickListener(SyncHistoryActivity historyActivity)
    {
        super();
        activity = historyActivity;
    }

    final SyncHistoryActivity activity;
}
