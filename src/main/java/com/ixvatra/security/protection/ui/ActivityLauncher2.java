package com.ixvatra.security.protection.ui;

import android.content.Intent;

/**
 * Starts the given activity class from the anti-theft main screen; each list row or button holds
 * its own instance.
 */
final class ActivityLauncher2 {

	final PreventTheftMainActivity activity;

	public ActivityLauncher2(PreventTheftMainActivity activity, Class class1) {
        super();
        this.activity = activity;
		targetClass = null;
		targetClass = class1;

	}

	public final void launch() {
		activity.startActivity(new Intent(activity, targetClass));
	}
	
	private Class targetClass;

}
