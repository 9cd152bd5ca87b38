/*
 * Handler that moves from the splash screen to the license status screen. It gives the activity to
 * FirewallSettings as its context. It passes the activity's licenseStatus, turned into a string,
 * as the extra licStatus. It then starts the license activity and finishes the splash screen.
 */
package com.ixvatra.security.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.drarivik.kinghelper.firewall.FirewallSettings;

final class SplashLicHandler extends Handler{
    	
    	private final SplashActivity activity;

    	SplashLicHandler(SplashActivity a){
    	    super();
    	    activity = a;
    	}	
    	
    	@Override
    	public final void handleMessage(Message msg) {
    	    FirewallSettings.setContext(activity);
    	    
    	    Intent intent = new Intent ( activity, LicStatusActivity.class );
    	    Bundle bundle = new Bundle();
        	bundle.putString("licStatus", String.valueOf( activity.licenseStatus ) );
        	intent.putExtras(bundle);
        	
        	activity.startActivity( intent );
    	    activity.finish();  
    	    
    	    msg.obj = null;
    	    
	}

    }
