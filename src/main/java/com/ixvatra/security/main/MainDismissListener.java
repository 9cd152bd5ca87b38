/*
 * Dismiss listener for main activity dialogs. Whenever a dialog closes, it runs the startup task
 * if AppSettings still reports one pending.
 */
package com.ixvatra.security.main;

import android.content.DialogInterface;

import com.ixvatra.security.AppSettings;

final class MainDismissListener implements DialogInterface.OnDismissListener {
    
    private final MainActivity activity;

    MainDismissListener(MainActivity a){
	activity = a;
    }

    public final void onDismiss(DialogInterface dialog) {
	AppSettings appSettings = AppSettings.getInstance(activity);
	if (appSettings.hasPendingStartupTask( )  ) {
	    activity.runStartupTask();
	}
    }
}
