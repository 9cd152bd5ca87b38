package com.ixvatra.security.protection.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system location settings so GPS or network positioning can be turned on.
 */
final class GpsSettingsListener implements DialogInterface.OnClickListener {
	final PreventTheftExperienceInfoActivity activity;

	GpsSettingsListener(PreventTheftExperienceInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Any button this listener is set on opens the location settings. Which button was pressed
		// is ignored.
		activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	}
}
