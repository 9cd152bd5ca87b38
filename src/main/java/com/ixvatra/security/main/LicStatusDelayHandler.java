/*
 * Handler that, for every message it receives, calls doOther on the license status activity and
 * then clears the message's object field.
 */
package com.ixvatra.security.main;

import android.os.Handler;
import android.os.Message;

final class LicStatusDelayHandler extends Handler{
    	
    	private final LicStatusActivity activity;

    	LicStatusDelayHandler(LicStatusActivity a){
    	    super();
    	    activity = a;
    	}
    	
    	@Override
    	public final void handleMessage(Message msg) {
	    activity.doOther();
	    msg.obj = null;
	}

    }
