/*
 * Base for tab screens that clears a notification chosen by the subclass while in the foreground;
 * bannerShown tracks resumed state so that refreshNotification acts only between onResume and
 * onPause.
 */
package com.daltevex.mosecurity.activity;

import com.ixvatra.security.util.NotificationHelper;

public abstract class TabContactActivity extends BaseContactActivity {
    private boolean bannerShown = false;


    @Override
    protected void onResume() {
        super.onResume();
        bannerShown = true;
        NotificationHelper.cancelNotification(this, 
        		getNotificationId());
    }
    
    protected abstract int getNotificationId();
    
    /**
     * Called while paused, this does nothing.
     */
    protected final void refreshNotification(){
        if(bannerShown){
            NotificationHelper.cancelNotification(this, getNotificationId());
        }
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
        bannerShown = false;
    }
}
