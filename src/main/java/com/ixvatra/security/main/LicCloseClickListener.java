/*
 * Click handler that closes the license status screen by finishing the activity it was built with.
 */
package com.ixvatra.security.main;

import android.view.View;

final class LicCloseClickListener implements View.OnClickListener {

    private final LicStatusActivity activity;

    LicCloseClickListener(LicStatusActivity a){
	activity = a;
    }
    
    public final void onClick(View v) {
	activity.finish();
    }
}
