package com.ixvatra.security.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Counts the running apps once per start (RunningAppStatTask), then stops.
 */
public class StatService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// The count runs synchronously on the main thread, then the service stops right away.
		new RunningAppStatTask(this).run();
		stopSelf();
	}
}
