/*
 * Holds a main activity and a target activity class; launch() starts that class from the held
 * activity with an explicit Intent.
 */
package com.ixvatra.security.protection.ui;

import android.content.Intent;

final class ActivityLauncher2 {

	final PreventTheftMainActivity activity;

	public ActivityLauncher2(PreventTheftMainActivity activity, Class targetClass) {
        super();
        this.activity = activity;
		this.targetClass = null;
		this.targetClass = targetClass;

	}

	public final void launch() {
		activity.startActivity(new Intent(activity, targetClass));
	}
	
	private Class targetClass;

}
