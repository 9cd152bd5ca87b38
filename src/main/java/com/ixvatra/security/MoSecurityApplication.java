package com.ixvatra.security;

import android.app.Application;
import android.content.Context;

/**
 * The application object; gives classes without a context of their own the application's.
 */
public class MoSecurityApplication extends Application {

	private static MoSecurityApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		// Until onCreate runs, getInstance returns null and getAppContext throws.
		instance = this;
	}

	public static MoSecurityApplication getInstance() {
		return instance;
	}

	public static Context getAppContext() {
		return instance.getApplicationContext();
	}
}
