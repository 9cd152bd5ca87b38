/*
 * Deletes recent call-log entries for one number and retries until the provider removes at least
 * one row. It tries up to ten times, sleeping one second after each miss, so it blocks for about
 * ten seconds in the worst case and must run off the main thread.
 */
package com.drarivik.kinghelper.firewall.core;

import android.content.ContentResolver;
import android.os.SystemClock;
import android.provider.CallLog;
import android.util.Log;

final class BlacklistCallLogCleaner implements Runnable {
	final String number;
    final FirewallTelephonyListener owner;
	
	BlacklistCallLogCleaner(final FirewallTelephonyListener owner, final String number){
		this.owner = owner;
		this.number = number;
	}
	
	public final void run(){
		int re = 0;
        // The cutoff is fixed once before the loop, so every retry matches only entries dated
        // after ten seconds before the first attempt.
        long date = System.currentTimeMillis() - 10000;
        for (int i = 0; i < 10; i++){
    		ContentResolver r = FirewallTelephonyListener.context.getContentResolver();
    	    String where = "number=? and date > ?";
    	    String params[] = {number, String.valueOf(date)};
    	    // A zero result means no matching entry exists yet, so the loop sleeps and tries
    	    // again.
    	    re = r.delete(CallLog.Calls.CONTENT_URI, where, params);
    	    Log.e("FirewallTelephonyListener", "删除黑名单电话记录:re=" + re + ",number=" + number);
    	    if (re > 0)
    	    	break;
    		SystemClock.sleep(1000);
    	}
	}
}
