package com.ixvatra.security.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The report service: it runs its report task (EmptyReportTask) once per start, then stops.
 */
public class ReportService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// The task runs on the main thread before the service stops, so a long task delays the UI.
		new EmptyReportTask(this).run();
		stopSelf();
	}
}
