/*
 * Makes a single attempt to delete call-log entries for one number dated within the last twelve
 * seconds. There is no retry, so an entry written after this runs is kept.
 */
package com.drarivik.kinghelper.firewall.core;

import android.content.ContentResolver;
import android.provider.CallLog;
import android.util.Log;

final class CallLogNumberRemover implements Runnable {
	final String number;
    final FirewallTelephonyListener owner;
	
	CallLogNumberRemover(final FirewallTelephonyListener owner, final String number){
		this.owner = owner;
		this.number = number;
	}
	
	public final void run(){
		int re = 0;
		ContentResolver r = FirewallTelephonyListener.context.getContentResolver();
	    String where = "number=? and date > ?";
	    // Example: if this runs at time t, only rows with a date later than t minus 12000 ms match
	    // the number.
	    String params[] = {number, String.valueOf(System.currentTimeMillis() - 12000)};
	    re = r.delete(CallLog.Calls.CONTENT_URI, where, params);
		// The logged count is zero when nothing matched.
		Log.e("FirewallTelephonyListener", "响一声电话:delete from system call log:incomingNumber="
				+ number+",re=" + re + ",System.currentTimeMillis()="  + System.currentTimeMillis());	
	}
}
