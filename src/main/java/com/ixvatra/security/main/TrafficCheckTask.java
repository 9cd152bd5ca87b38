/*
 * Background job that reads the current cycle's traffic record from TrafficDatabase. It stores the
 * record's received plus sent bytes in the owning TrafficModule's baseUsage. It then sets finished
 * and wakes the thread waiting in TrafficModule.refresh.
 */
package com.ixvatra.security.main;

import android.content.Context;

import com.ixvatra.security.traffic.TrafficConfig;
import com.ixvatra.security.traffic.TrafficDatabase;
import com.ixvatra.security.traffic.TrafficRecord;

import java.util.Date;

final class TrafficCheckTask implements Runnable {

    final TrafficModule owner;
    final TrafficConfig stats;
    final Context context;
    
    TrafficCheckTask ( TrafficModule owner, TrafficConfig stats, Context context ){
	this.owner = owner;
	this.stats = stats;	
	this.context = context;
    }
    
    public final void run () {
	Date now = new Date( );
	long cycleStart = stats.getCycleStart( now ) ;
	long cycleEnd = stats.getCycleEnd( now );
	
	TrafficRecord record ;
	TrafficDatabase database = TrafficDatabase.getInstance(context);
	// If the database does not open, or has no record for the cycle, baseUsage keeps the 0 that
	// refresh set.
	if ( database.open( true ) ){
	    
	    record = database.queryRecord( cycleStart , cycleEnd );
	    if (null != record ) {
		owner.baseUsage = record.rxBytes + record.txBytes;
	    }
	    database.close( );
	}	
	// The flag and notify sit under this task's monitor, the same object refresh waits on, so the
	// wake-up cannot slip between refresh's check and its wait.
	synchronized( this ) {
	    owner.finished = true;
	    notify();
	}
    }
}
