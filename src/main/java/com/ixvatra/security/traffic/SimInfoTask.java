/*
 * Does one unit of traffic-monitor work chosen by action. STOP only forgets the last counter
 * readings. Every other action opens the shared TrafficDatabase, lets RECORD replace a span of
 * device usage first, and reads this cycle's and today's device totals. SAMPLE then adds the
 * growth of the mobile counters and of each app's counters, and checks the warning levels against
 * the totals before and after. The static last readings are shared across tasks and rely on tasks
 * running one at a time, as they do on SimInfoReader's single worker thread.
 */
package com.ixvatra.security.traffic;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.util.ByteFormat;
import com.ixvatra.security.util.NotificationHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One piece of the monitor's work, run on its thread. The counters of the last sample are kept
 * here; the first sample after a start only sets them.
 */
final class SimInfoTask implements Runnable {
	static final int SAMPLE = 0;
	static final int REFRESH = 1;
	static final int RECORD = 2;
	static final int STOP = 3;

	/**
	 * -1 means no reading yet; STOP resets it so the next sample only sets the base.
	 */
	private static long lastMobileBytes = -1;
	/**
	 * Maps uid to {rx, tx} from the last sample.
	 */
	private static Map lastUidBytes = new HashMap();

	final Context context;
	final int action;
	/**
	 * usedBytes, start and now are used only by RECORD and are set by the caller before execute.
	 */
	long usedBytes;
	long start;
	long now;

	SimInfoTask(Context context, int action) {
		this.context = context;
		this.action = action;
	}

	@Override
	public final void run() {
		TrafficConfig config = TrafficConfig.getInstance(context);
		TrafficDatabase database = TrafficDatabase.getInstance(context);
		if (action == STOP) {
			lastMobileBytes = -1;
			lastUidBytes.clear();
			return;
		}
		// If the database cannot be opened, nothing is counted, warned or redrawn; each successful
		// open is matched by the close below.
		if (!database.open(false)) {
			return;
		}
		if (action == RECORD) {
			// Replacing first makes the totals below include the corrected value.
			database.replaceTraffic(start, now, usedBytes);
		}
		Date date = new Date();
		long dayStart = dayStart(date);
		long cycleStart = config.getCycleStart(date);
		long cycleEnd = config.getCycleEnd(date);
		long used = total(database.queryRecord(cycleStart, cycleEnd));
		long today = total(database.queryRecord(dayStart, cycleEnd));
		long added = 0;
		if (action == SAMPLE) {
			// A counter the phone does not keep reads as UNSUPPORTED (-1).
			long mobile = Math.max(0, TrafficStats.getMobileRxBytes())
					+ Math.max(0, TrafficStats.getMobileTxBytes());
			// The counters restart from 0 when the phone restarts.
			if (lastMobileBytes >= 0) {
				// For example, last 5000 and now 7000 adds 2000. After a restart, now 300 is below
				// 5000, so all 300 bytes since the restart are added.
				added = mobile >= lastMobileBytes ? mobile - lastMobileBytes : mobile;
			}
			lastMobileBytes = mobile;
			if (added > 0) {
				// Counted under the phone uid on mobile, all as received bytes with tx 0, in
				// today's row.
				database.addTraffic(TrafficDatabase.DEVICE_UID, TrafficDatabase.NETWORK_MOBILE,
						dayStart, added, 0);
			}
			sampleApps(database, dayStart);
		}
		database.close();
		if (action == SAMPLE) {
			// Passing the totals before and after lets checkWarnings fire only on the sample that
			// crosses a level.
			checkWarnings(config, used, used + added, today, today + added);
		}
		// A sample that adds nothing redraws nothing and sends no broadcast.
		if (added > 0 || action != SAMPLE) {
			showTray(config, used + added);
			context.sendBroadcast(new Intent("updateTrafficMainData"));
		}
	}

	private static long total(TrafficRecord record) {
		return record.rxBytes + record.txBytes;
	}

	static long dayStart(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTimeInMillis();
	}

	/**
	 * Adds each app's traffic since the last sample to the network in use now.
	 */
	private void sampleApps(TrafficDatabase database, long dayStart) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Any network other than an active Wi-Fi one, including no network at all, counts as
		// mobile.
		int network = info != null && info.getType() == ConnectivityManager.TYPE_WIFI
				? TrafficDatabase.NETWORK_WIFI : TrafficDatabase.NETWORK_MOBILE;
		Iterator iterator = context.getPackageManager().getInstalledApplications(0).iterator();
		while (iterator.hasNext()) {
			Integer uid = Integer.valueOf(((ApplicationInfo) iterator.next()).uid);
			long rx = TrafficStats.getUidRxBytes(uid.intValue());
			long tx = TrafficStats.getUidTxBytes(uid.intValue());
			if (rx == TrafficStats.UNSUPPORTED || tx == TrafficStats.UNSUPPORTED) {
				continue;
			}
			// put stores the new reading before the comparison and returns the old one, so an app
			// seen for the first time only gets its base.
			long[] last = (long[]) lastUidBytes.put(uid, new long[] { rx, tx });
			// Skipped when either counter went down or nothing grew; the new reading still becomes
			// the base.
			if (last != null && rx >= last[0] && tx >= last[1] && rx + tx > last[0] + last[1]) {
				database.addTraffic(uid.intValue(), network, dayStart, rx - last[0], tx - last[1]);
			}
		}
	}

	/**
	 * Raises each warning once, on the sample that crosses its level.
	 */
	private void checkWarnings(TrafficConfig config, long usedBefore, long usedAfter,
			long todayBefore, long todayAfter) {
		if (config.overflowTipEnabled && config.monthlyLimit > 0) {
			long limit = config.monthlyLimit;
			// For example, a limit of 1000 MB with a tip of 100 MB warns at 900 MB.
			long warnLevel = limit - config.leftTrafficTip;
			// The limit is tested first, so a sample that jumps past both levels, such as used
			// going from 850 to 1050 with a limit of 1000, raises only the over-limit warning.
			if (usedBefore < limit && usedAfter >= limit) {
				warn(config, context.getString(R.string.kn_traffic_warning_over_limit,
						ByteFormat.formatBytes(limit)), true);
			} else if (usedBefore < warnLevel && usedAfter >= warnLevel) {
				warn(config, context.getString(R.string.kn_traffic_warning_left,
						ByteFormat.formatBytes(limit - usedAfter)), true);
			}
		}
		// The daily warning is checked on its own and shows a notification only, with no dialog.
		if (config.dayTrafficTip > 0 && todayBefore < config.dayTrafficTip
				&& todayAfter >= config.dayTrafficTip) {
			warn(config, context.getString(R.string.kn_traffic_warning_day,
					ByteFormat.formatBytes(todayAfter)), false);
		}
	}

	private void warn(TrafficConfig config, String text, boolean dialog) {
		config.lastWarningUpTime = System.currentTimeMillis();
		config.saveSetting(context, R.string.kn_traffis_last_warning_up_time_key);
		String title = context.getString(R.string.kn_traffic_warning_dialog_title);
		NotificationHelper.showNotification(context, text, title, text, TrafficTabActivity.class,
				SimInfoReader.NOTIFICATION_TIP, false);
		if (dialog) {
			Intent intent = new Intent(context, TrafficWarningDialog.class);
			// The context is an application context, so starting an activity from it needs a new
			// task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("title1", text);
			intent.putExtra("traffic_warn_type", 0);
			context.startActivity(intent);
		}
	}

	/**
	 * This cycle's use in the floating window, if shown, and in the lasting tray entry, while the
	 * monitor and the tray are on.
	 */
	private void showTray(TrafficConfig config, long used) {
		// The remaining amount is clamped at 0; with no limit set, the not-set text is shown
		// instead.
		String text = context.getString(R.string.kn_traffic_tray_text, ByteFormat.formatBytes(used),
				config.monthlyLimit > 0 ? ByteFormat.formatBytes(Math.max(0, config.monthlyLimit - used))
						: context.getString(R.string.kn_traffic_not_set));
		// The floating window is updated even when the tray entry is off.
		XuanfuReceiver.update(text);
		if (!config.networkMonitorEnabled || !config.trayMonitorEnabled) {
			NotificationHelper.cancelNotification(context, SimInfoReader.NOTIFICATION_TRAY);
			return;
		}
		NotificationHelper.showNotification(context, text,
				context.getString(R.string.kn_traffic_tray_title), text, TrafficTabActivity.class,
				SimInfoReader.NOTIFICATION_TRAY, true);
	}
}
