package com.ixvatra.security.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The background service of the suite. It is started at the licensed start (SplashActivity,
 * LicStatusActivity), at boot (StartupReceiver) and again by the scheduled timer, so a start may
 * arrive while it already runs.
 */
public class MoSecurityService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
