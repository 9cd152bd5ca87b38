/*
 * Installs itself as the default uncaught-exception handler the first time a screen registers, and
 * only then. Each register call updates the screen name and report directory that a crash report
 * uses, so a screen must register before a crash for a report to be written.
 */
package com.ixvatra.security;

import android.app.Activity;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;

/**
 * Remembers the screen in front and writes a crash report file ("crash_" + time) into the app's
 * files directory when a thread dies, keeping the newest reports only.
 */
public final class ActivityTracker implements Thread.UncaughtExceptionHandler {

	private static final int MAX_REPORTS = 5;

	private static ActivityTracker instance;

	private Thread.UncaughtExceptionHandler previousHandler;
	private boolean installed;
	private File reportDir;
	private String currentActivity;

	private ActivityTracker() {
	}

	public static synchronized ActivityTracker getInstance() {
		if (instance == null) {
			instance = new ActivityTracker();
		}
		return instance;
	}

	public synchronized void register(Activity activity) {
		currentActivity = activity.getClass().getName();
		reportDir = activity.getFilesDir();
		if (!installed) {
			// The previous handler is kept and called after the report is written, so the
			// platform's own crash handling still runs.
			previousHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
			installed = true;
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			PrintWriter out = new PrintWriter(new File(reportDir, "crash_" + System.currentTimeMillis()));
			out.println(currentActivity);
			ex.printStackTrace(out);
			out.close();
			String[] names = reportDir.list(new CrashFileFilter(this));
			Arrays.sort(names, new ReverseStringComparator(this));
			// After sorting, every name from index MAX_REPORTS on is deleted, leaving at most five
			// reports.
			for (int i = MAX_REPORTS; i < names.length; i++) {
				new File(reportDir, names[i]).delete();
			}
		} catch (IOException e) {
			// no report then
		}
		if (previousHandler != null) {
			previousHandler.uncaughtException(thread, ex);
		}
	}
}
