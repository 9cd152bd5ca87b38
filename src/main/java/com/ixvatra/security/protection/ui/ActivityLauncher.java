/*
 * Holds a host PreventTheftExperienceActivity and a target activity class, and starts that target
 * from the host with an explicit Intent when startTargetActivity runs.
 */
package com.ixvatra.security.protection.ui;

import android.content.Intent;

/**
 * 启动指定的Activity
 * 
 *
 */
final class ActivityLauncher {
	final PreventTheftExperienceActivity activity;
	private Class targetClass;

	public ActivityLauncher(PreventTheftExperienceActivity activity,
			Class targetClass) {
		this.activity = activity;
		this.targetClass = null;
		this.targetClass = targetClass;
	}

	private void startTargetActivity()
	{
		// The host activity also serves as the Context, so the target is launched from the host's
		// task.
		Intent intent = new Intent(activity, targetClass);
		activity.startActivity(intent);
	}
}
