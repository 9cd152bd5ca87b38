/*
 * Click handler that calls submitLicense on the license status activity for each click.
 */
package com.ixvatra.security.main;

import android.view.View;

final class LicSubmitClickListener implements View.OnClickListener {
    
    private final LicStatusActivity activity;

    LicSubmitClickListener(LicStatusActivity a){
	activity = a;
    }
    
    public final void onClick(View v) {
	activity.submitLicense();
    }
}
