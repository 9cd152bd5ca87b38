package com.ixvatra.security.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ixvatra.security.monitor.MonitorNetworkConnectivity;
import com.ixvatra.security.monitor2.WatcherManager;
import com.ixvatra.security.traffic.RepeatingTask;
import com.ixvatra.security.traffic.SimInfoReader;
import com.ixvatra.security.traffic.TrafficConfig;
import com.ixvatra.security.traffic.XuanfuReceiver;

/**
 * The background service of the suite. It is started at the licensed start (SplashActivity,
 * LicStatusActivity), at boot (StartupReceiver) and again by the scheduled timer, so a start may
 * arrive while it already runs: its work is set up once, in onCreate, and each start only counts
 * the running apps.
 */
public class MoSecurityService extends Service {

	private RepeatingTask trafficTimer;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// This runs once per instance, so repeated starts add no threads, receivers or timers.
		new DataSyncThread(this).start();
		WatcherManager.getInstance().init(this);
		MonitorNetworkConnectivity.register(this);
		ReportServiceMonitor.register();
		ScheduledTaskManager manager = ScheduledTaskManager.getInstance();
		manager.setContext(getApplicationContext());
		manager.startTimer();
		trafficTimer = new RepeatingTask();
		// The first traffic sample runs at once, then every 30000 ms (30 s).
		trafficTimer.schedule(0, 30000L, new ServiceTrafficCallback(this));
		if (TrafficConfig.getInstance(this).xuanfuchuangEnabled) {
			XuanfuReceiver.show(this);
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// Each start, including one while already running, runs one running-app count.
		startService(new Intent(this, StatService.class));
	}

	@Override
	public void onDestroy() {
		// This cancels the traffic timer and stops the watchers set up in onCreate.
		trafficTimer.cancel();
		WatcherManager.getInstance().stop();
		super.onDestroy();
	}

	/** One tick of the traffic monitor. */
	static void sampleTraffic(MoSecurityService service) {
		SimInfoReader.sample(service);
	}
}
