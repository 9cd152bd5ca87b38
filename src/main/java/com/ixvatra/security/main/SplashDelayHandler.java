/*
 * Handler that calls doOther on the splash activity for every message it receives, then clears the
 * message's object field.
 */
package com.ixvatra.security.main;

import android.os.Handler;
import android.os.Message;

final class SplashDelayHandler extends Handler{
    	
    	private final SplashActivity activity;

    	SplashDelayHandler(SplashActivity a){
    	    super();
    	    activity = a;
    	}
    	
    	@Override
    	public final void handleMessage(Message msg) {
	    activity.doOther();
	    msg.obj = null;
	}

    }
