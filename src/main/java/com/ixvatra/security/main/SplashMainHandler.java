/*
 * Handler that moves from the splash screen to the main screen on any message. FirewallSettings
 * gets the activity as its context before MainActivity starts, and the splash activity is then
 * finished.
 */
package com.ixvatra.security.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.drarivik.kinghelper.firewall.FirewallSettings;

final class SplashMainHandler extends Handler{
    	
    	private final SplashActivity activity;

    	SplashMainHandler(SplashActivity a){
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
