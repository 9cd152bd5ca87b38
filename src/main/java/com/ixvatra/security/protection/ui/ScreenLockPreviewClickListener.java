/*
 * Maps the experience page's type to a preview action. Types 2 and 3 start ScreenLockService in
 * preview mode with service types 1 and 2, type 0 runs the activity's location-service check, and
 * any other type does nothing.
 */
package com.ixvatra.security.protection.ui;

import android.content.Intent;
import android.view.View;

import com.ixvatra.security.protection.ScreenLockService;

final class ScreenLockPreviewClickListener implements View.OnClickListener {
	final PreventTheftExperienceInfoActivity activity;
	ScreenLockPreviewClickListener(PreventTheftExperienceInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		// Page type and service type differ by one: page 2 sends 1 and page 3 sends 2. The three
		// ifs are independent, but at most one can match.
		if (activity.type == 2) {
			Intent intent = new Intent(activity, ScreenLockService.class);
			intent.putExtra("type", 1);
			intent.putExtra("preview", true);
			activity.startService(intent);
		}
		if (activity.type == 3) {
			Intent intent2 = new Intent(activity, ScreenLockService.class);
			intent2.putExtra("type", 2);
			intent2.putExtra("preview", true);
			activity.startService(intent2);
		}
		if (activity.type == 0)
			activity.checkLocationService();
	}
}
