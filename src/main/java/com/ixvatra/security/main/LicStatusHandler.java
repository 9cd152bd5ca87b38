/*
 * Handler for the license status screen. On any message it first gives the activity to
 * FirewallSettings as its context. It then starts the main activity and finishes the license
 * screen, so that screen does not stay behind it.
 */
package com.ixvatra.security.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.drarivik.kinghelper.firewall.FirewallSettings;

final class LicStatusHandler extends Handler{
    	
    	private final LicStatusActivity activity;

    	LicStatusHandler(LicStatusActivity a){
    	    super();
    	    activity = a;
    	}
    	
    	@Override
    	public final void handleMessage(Message msg) {
    	    FirewallSettings.setContext(activity);
    	    
    	    Intent intent = new Intent ( activity, MainActivity.class );
    	    activity.startActivity( intent );
    	    activity.finish();  
    	    
    	    msg.obj = null;
    	    
	}

    }
