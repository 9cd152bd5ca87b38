/*
 * Counts blacklist and whitelist entries and the logged and marked messages on a background
 * thread, then posts each figure to the activity's UI thread through updater runnables. Before
 * counting, it joins the activity's previous load thread. It holds the activity's monitor while it
 * initialises the list manager and the log database and queries them. At the end it records itself
 * as the activity's loadThread, so the next run waits on it.
 */
package com.drarivik.kinghelper.firewall;

import android.database.Cursor;
import android.util.Log;
import android.widget.TextView;

import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.drarivik.kinghelper.firewall.constants.FirewallLogDb;

final class FirewallLoadThread extends Thread
{
    final TextView blacklistView;
    final TextView whitelistView;
    final TextView smsCountView;
    final TextView totalView;
    final FirewallActivity firewallActivity;
    
    FirewallLoadThread(final FirewallActivity firewallActivity,
    							final TextView blacklistView, final TextView whitelistView, final TextView smsCountView, final TextView totalView)
    {
        this.firewallActivity = firewallActivity;
        this.blacklistView = blacklistView;
        this.whitelistView = whitelistView;
        this.smsCountView = smsCountView;
        this.totalView = totalView;
    }
    
    @Override
    public final void run()
    {
        // If an earlier load thread is recorded, wait for it to finish first; an interruption is
        // swallowed and the load goes ahead anyway.
        if (firewallActivity.loadThread != null) // 检查上次的线程是否完成
        {
            try
            {
            	firewallActivity.loadThread.join();
                Log.e("FirewallActivity","等待上次的线程加载完成");
            }
            catch (final InterruptedException e)
            {
            }
        }
        
        // Locking on the activity serialises initialisation and counting with any other code that
        // synchronises on the same object.
        synchronized (firewallActivity)
        {
        	FirewallListManager.init(firewallActivity);
            FirewallLogDb.init(firewallActivity);
                        
            // 黑名单数量
            final int blockCount = FirewallListManager.getListCount(FirewallListManager.LIST_BLACK);
            firewallActivity.runOnUiThread(new BlackManagerTextUpdater(this,blockCount));
            
            // 白名单数量
            final int allowCount = FirewallListManager.getListCount(FirewallListManager.LIST_WHITE);
            firewallActivity.runOnUiThread(new WhiteManagerTextUpdater(this,allowCount));
            
            // 标记拦截的短信数量
            int markCountBlock = 0;
            // A null cursor leaves the count at zero; each cursor is closed as soon as its row
            // count is read.
            Cursor cursor = FirewallLogDb.queryMarked(null, null, null);
            if (cursor != null)
            {
            	markCountBlock = cursor.getCount();
                cursor.close();
            }
			// 收取的短信数量
            int totalCount = 0 ;
            cursor = FirewallLogDb.queryLogs(null, null, null);
            if (cursor != null)
            {
            	totalCount = cursor.getCount();
                cursor.close();
            }
            
            firewallActivity.runOnUiThread(new LogManagerDescUpdater(this,totalCount,markCountBlock));
            // The badge figure is new log entries plus new marked entries, e.g. 3 new logs and 2
            // new marked give 5.
            int totalSmsCount = FirewallLogDb.getNewLogCount() + FirewallLogDb.getNewMarkedCount();
            // 更新图标右上角的短信数量
            firewallActivity.runOnUiThread(new LogManagerTitleUpdater(this,totalSmsCount));

            // Recorded last and inside the lock, so a later load thread's join waits for this one.
            firewallActivity.loadThread = this;
        }
    }
}
