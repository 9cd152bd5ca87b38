/*
 * Runnable that shows a short toast with a fixed message over the held SyncHistoryActivity each
 * time it runs, using that activity as the Context.
 */
package com.ixvatra.security.sync.ui;

import android.widget.Toast;

final class LoadFailedToastRunnable
    implements Runnable
{

    public final void run()
    {
        Toast.makeText(activity, "\u30ed\u30b0\u8aad\u8fbc\u304c\u5931\u6557", Toast.LENGTH_SHORT).show();
    }

    LoadFailedToastRunnable(SyncHistoryActivity historyActivity)
    {
        super();
        activity = historyActivity;
    }

    final SyncHistoryActivity activity;
}
