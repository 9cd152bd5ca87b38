package com.ixvatra.security.monitor2;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;

/**
 * Watch running processes.
 */
final class RunningProcessWatcher extends Watcher {

	static final String protectedPackages[] = { "com.ikingsoftjp.mguardprooem1", "com.drarivik.killer" };

	/**
	 * The monitoring thread.
	 */
	private ProcessLogMonitor monitorThread;

	boolean active = true;

	ActivityManager activityManager;

	ArrayList trackedProcesses = new ArrayList();

	/**
	 * Exact, case-sensitive match against the fixed list; a null packageName would throw.
	 */
	static boolean isProtected(final String packageName) {
		if (protectedPackages != null) {
			for (int i = 0; i < protectedPackages.length; i++) {
				if (packageName.equals(protectedPackages[i])) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Initialize a RunningProcessWatcher instance.
	 * 
	 * @param context
	 *            the context of current application.
	 * @param listener
	 *            EventSink which groups all listeners.
	 */
	public RunningProcessWatcher(final Context context,
			final EventSink listener) {
		super(context, listener);
	}

	@Override
	public final void finalize() {
		// The list is cleared and nulled after stopping, so no later call may use
		// trackedProcesses.
		this.setState(STATE_OFF);
		this.trackedProcesses.clear();
		this.trackedProcesses = null;
	}

	// STATE_BLOCKED pauses without changing the state
	@Override
	public final int setState(final int state) {
		// Passing the current state returns early. STATE_BLOCKED only clears the active flag and leaves
		// the thread and the state field as they are.
		if (state == this.state) {
			return this.state;
		}
		switch (state) {
		// The active flag is never reset to true in this class, even when STATE_ON is set again
		// afterwards.
		case STATE_BLOCKED:
			this.active = false;
			break;
		case STATE_ON:
			// The ActivityManager is fetched once and kept after shutdown, so restarting reuses
			// it.
			if (this.activityManager == null) {
				this.activityManager = (ActivityManager) this.context
						.getSystemService(Context.ACTIVITY_SERVICE);
			}
			if (this.monitorThread == null) {
				this.monitorThread = new ProcessLogMonitor(this);
				this.monitorThread.start();
			}
			this.state = STATE_ON;
			break;
		case STATE_OFF:
			if (this.monitorThread != null) {
				this.monitorThread.shutdown();
				this.monitorThread = null;
			}
			this.state = STATE_OFF;
			break;
		default:
			break;
		}
		return this.state;
	}

	/**
	 * Repeats the start steps of setState(STATE_ON) without updating the state field.
	 */
	private void startMonitor() {
		if (this.activityManager == null) {
			this.activityManager = (ActivityManager) this.context
					.getSystemService(Context.ACTIVITY_SERVICE);
		}
		if (this.monitorThread == null) {
			this.monitorThread = new ProcessLogMonitor(this);
			this.monitorThread.start();
		}
	}

	private void stopMonitor() {
		if (this.monitorThread != null) {
			this.monitorThread.shutdown();
			this.monitorThread = null;
		}
	}

}
