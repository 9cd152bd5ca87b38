/*
 * Makes a view click in PreventTheftExperienceInfoActivity do the same as the hardware Back key by
 * calling the activity's onBackPressed.
 */
package com.ixvatra.security.protection.ui;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final PreventTheftExperienceInfoActivity activity;
	BackClickListener(PreventTheftExperienceInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
