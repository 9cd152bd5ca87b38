/*
 * Traffic balance task. refresh recomputes this cycle's usage by running TrafficCheckTask through
 * SimInfoReader and blocking until it finishes. It sets state 2 when the remaining allowance falls
 * below the warning threshold. getParam builds its texts from the usage saved by the last refresh.
 * load opens the traffic tabs without changing the state.
 */
package com.ixvatra.security.main;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.traffic.SimInfoReader;
import com.ixvatra.security.traffic.TrafficConfig;
import com.ixvatra.security.traffic.TrafficTabActivity;
import com.ixvatra.security.util.ByteFormat;

public final class TrafficModule extends MainTask {

    /**
     * These fields are written by TrafficCheckTask on its own thread; finished marks baseUsage as
     * ready.
     */
    long baseUsage ;
    boolean finished ;
    
    @Override
    public final String getParam(String key) {
	MainTaskManager instance = MainTaskManager.getInstance();
	if ("main".equals(key)  || "description".equals(key)) {	
		TrafficConfig stats = TrafficConfig.getInstance(instance.getContext());
		
		// With a limit of 1,000 MB, 1,200 MB used gives -200 MB, shown as 200 MB over. 950 MB used
		// leaves 50 MB, which under a 100 MB tip gives the warning text.
		long balance = stats.monthlyLimit - baseUsage;
		if (balance < 0){
		    return String.format( instance.getStringResource(R.string.main_module_traffic_main_over), ByteFormat.formatBytes( -balance));		    
		}else if ( balance < stats.leftTrafficTip ){
		    return String.format( instance.getStringResource(R.string.main_module_traffic_main_warn), ByteFormat.formatBytes( balance));
		}
		return String.format( instance.getStringResource(R.string.main_module_traffic_main), ByteFormat.formatBytes( balance));
		
	} else if ("process".equals(key)) {
	    return instance.getStringResource(R.string.main_module_traffic_process);
	} else {
	    return instance.loadString( getType(), key);
	}
    }

    @Override
    public final int getType() {
	return MainTaskManager.TYPE_TRAFFIC;
    }

    @Override
    public final void load(Context context) {
	try {
	    Intent intent = new Intent();
	    intent.setClass(context, TrafficTabActivity.class);
	    context.startActivity(intent);
	} catch (ActivityNotFoundException e1) {
	}
	
    }
    
    @Override
    public final int getState() {
	return super.getState();
    }

    @Override
    public final void refresh() {
	MainTaskManager instance = MainTaskManager.getInstance();
	Context context = instance.getContext();
	TrafficConfig stats = TrafficConfig.getInstance(context);	
	baseUsage = 0;
	TrafficCheckTask taskCheck = new TrafficCheckTask( this , stats , context);
	finished = false;	
	SimInfoReader.execute(  context, taskCheck);
	// block until the check task has stored the usage
	while( true ){
	    synchronized( taskCheck ) {
		if (finished ){
		    break;
		}
		try {
	    	    taskCheck.wait();
		} catch (InterruptedException e) {
	    	    
		}
	    }
	}
	long balance = stats.monthlyLimit - baseUsage;
	// The state is only raised to 2 here; a balance at or above the tip leaves it as it was.
	if ( balance < 0 || balance < stats.leftTrafficTip ){
	    super.setState(2);
	}
    }

}
