/*
 * Cancel listener for main activity dialogs. onCancel does nothing, so cancelling runs no extra
 * code.
 */
package com.ixvatra.security.main;

import android.content.DialogInterface;

final class MainCancelListener implements DialogInterface.OnCancelListener{
    
    private final MainActivity activity;

    MainCancelListener(MainActivity a){
	activity = a;
    }

    public final  void onCancel(DialogInterface dialog){
    }
}
