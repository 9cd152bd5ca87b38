package com.ixvatra.security.traffic;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.TelephonyManager;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.util.NotificationHelper;

/**
 * The traffic monitor. Its work runs in order on one worker thread: the service's tick samples
 * TrafficStats there, and the screens load and correct the counted usage there.
 */
public final class SimInfoReader {
	static final int NOTIFICATION_TRAY = 0x7472;
	static final int NOTIFICATION_TIP = 0x7473;

	private static Handler handler;

	private SimInfoReader() {
	}

	/**
	 * The SIM's serial number, or null when no SIM can be read. A new serial is kept in the
	 * traffic settings.
	 */
	public static String read(Context context) {
		String serial = null;
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			serial = tm.getSimSerialNumber();
		} catch (Exception e) {
		}
		TrafficConfig config = TrafficConfig.getInstance(context);
		if (serial != null && !serial.equals(config.iccid)) {
			config.iccid = serial;
			config.saveSetting(context, R.string.kn_traffis_iccid_key);
		}
		return serial;
	}

	/**
	 * Runs the task on the monitor's thread, after the work queued before it.
	 */
	public static synchronized void execute(Context context, Runnable task) {
		if (handler == null) {
			HandlerThread thread = new HandlerThread("TrafficMonitor");
			thread.start();
			handler = new Handler(thread.getLooper());
		}
		handler.post(task);
	}

	/**
	 * One tick of the service: samples the counters while the monitor is on.
	 */
	public static void sample(Context context) {
		if (TrafficConfig.getInstance(context).networkMonitorEnabled) {
			execute(context, new SimInfoTask(context.getApplicationContext(), SimInfoTask.SAMPLE));
		}
	}

	public static void startMonitor(Context context) {
		TrafficConfig config = TrafficConfig.getInstance(context);
		config.networkMonitorEnabled = true;
		config.saveSetting(context, R.string.kn_traffis_open_network_monitor_key);
		refreshMonitor(context);
	}

	public static void stopMonitor(Context context) {
		TrafficConfig config = TrafficConfig.getInstance(context);
		config.networkMonitorEnabled = false;
		config.saveSetting(context, R.string.kn_traffis_open_network_monitor_key);
		execute(context, new SimInfoTask(context.getApplicationContext(), SimInfoTask.STOP));
		NotificationHelper.cancelNotification(context, NOTIFICATION_TRAY);
	}

	/**
	 * Redraws the tray and the screens after a setting changed.
	 */
	public static void refreshMonitor(Context context) {
		execute(context, new SimInfoTask(context.getApplicationContext(), SimInfoTask.REFRESH));
	}

	/**
	 * Replaces the usage counted from start to now by the given bytes.
	 */
	public static void recordUsedTraffic(Context context, long usedBytes, long start, long now) {
		SimInfoTask task = new SimInfoTask(context.getApplicationContext(), SimInfoTask.RECORD);
		task.usedBytes = usedBytes;
		task.start = start;
		task.now = now;
		execute(context, task);
	}
}
