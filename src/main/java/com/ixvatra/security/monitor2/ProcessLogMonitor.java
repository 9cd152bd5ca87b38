package com.ixvatra.security.monitor2;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;

/**
 * Reads the activity manager's log and reports each app that is started (code 7) to the open
 * watcher's listener. A start seen while the watcher is paused (an install was just scanned) is
 * skipped once and the watcher becomes active again.
 */
final class ProcessLogMonitor extends Thread {

	final RunningProcessWatcher watcher;
	BufferedReader reader;
	Handler handler;
	private Process process;
	private Looper looper;

	ProcessLogMonitor(final RunningProcessWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	public final void run() {
		Looper.prepare();
		synchronized (this) {
			this.looper = Looper.myLooper();
			// Published under the lock because shutdown reads the looper from another thread.
			this.handler = new Handler();
		}
		try {
			// Keeps ActivityManager lines at info level and above and silences every other tag.
			this.process = Runtime.getRuntime().exec(new String[] { "logcat", "-v", "brief", "ActivityManager:I", "*:S" });
			this.reader = new BufferedReader(new InputStreamReader(this.process.getInputStream()));
		} catch (Exception e) {
			// no log to read on this system
			this.reader = new BufferedReader(new StringReader(""));
		}
		this.handler.post(new LogPoller(this));
		Looper.loop();
	}

	/**
	 * Quitting the looper stops the polling; destroying the process stops logcat itself.
	 */
	final synchronized void shutdown() {
		if (this.looper != null) {
			this.looper.quit();
		}
		if (this.process != null) {
			this.process.destroy();
		}
	}

	/**
	 * A start line names the component as "cmp=package/class".
	 */
	final void handleLine(final String line) {
		int start = line.indexOf("cmp=");
		if (start < 0) {
			return;
		}
		// Skip past "cmp=": for "cmp=com.a/.Main" start lands on 'c' and end on '/', giving
		// "com.a".
		start += 4;
		int end = line.indexOf('/', start);
		// Also rejects "cmp=/x", where the package would be empty.
		if (end <= start) {
			return;
		}
		String packageName = line.substring(start, end);
		if (RunningProcessWatcher.isProtected(packageName)) {
			return;
		}
		// A paused watcher swallows exactly one start and then reports again.
		if (!this.watcher.active) {
			this.watcher.active = true;
			return;
		}
		this.watcher.listener.report(this.watcher, 7, packageName);
	}
}
