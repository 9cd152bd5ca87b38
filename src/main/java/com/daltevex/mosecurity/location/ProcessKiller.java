/*
 * Wraps ActivityManager.killBackgroundProcesses, which needs the KILL_BACKGROUND_PROCESSES
 * permission and leaves foreground processes running.
 */
package com.daltevex.mosecurity.location;

import android.app.ActivityManager;

/**
 * Ends a running package's background processes.
 */
public final class ProcessKiller {

	private ProcessKiller() {
	}

	public static void killProcess(ActivityManager activityManager, String packageName) {
		activityManager.killBackgroundProcesses(packageName);
	}
}
