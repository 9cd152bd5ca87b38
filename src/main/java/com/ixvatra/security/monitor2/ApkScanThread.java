/*
 * Runs a looper thread that keeps one ApkFileObserver for each directory under external storage,
 * held in a map keyed by path. run prepares the looper, sets the handler under the thread's lock,
 * and walks the storage tree before it starts looping. requestSweep, onPathCreated and
 * onPathDeleted post messages 1, 2 and 3 to a ScanHandler. Before the handler exists, or after
 * shutdown, these requests are dropped. shutdown quits the looper, stops and clears every
 * observer, and sets a flag that keeps further directories out.
 */
package com.ixvatra.security.monitor2;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The storage watcher's thread: it keeps one ApkFileObserver on each directory of the external
 * storage (an observer is not recursive), follows directories created and deleted, and sweeps the
 * storage for APK files on request.
 */
final class ApkScanThread extends Thread {

	final StorageWatcher watcher;

	/**
	 * This is a raw map from directory path to its observer. It is guarded by its own monitor, and
	 * stopped is read and written only under that monitor.
	 */
	private final HashMap observers = new HashMap();
	private boolean stopped;
	private Handler handler;
	private Looper looper;

	ApkScanThread(final StorageWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	public final void run() {
		Looper.prepare();
		// The handler and looper are set under the same lock that the posting methods and shutdown
		// take.
		synchronized (this) {
			this.looper = Looper.myLooper();
			this.handler = new ScanHandler(this);
		}
		// The whole tree is walked on this thread before any message is handled, so requests
		// posted meanwhile wait until the walk ends.
		loadDirectories();
		Looper.loop();
	}

	final synchronized void requestSweep() {
		if (this.handler != null) {
			this.handler.sendEmptyMessage(1);
		}
	}

	final synchronized void onPathCreated(final String path) {
		if (this.handler != null) {
			this.handler.sendMessage(this.handler.obtainMessage(2, path));
		}
	}

	final synchronized void onPathDeleted(final String path) {
		if (this.handler != null) {
			this.handler.sendMessage(this.handler.obtainMessage(3, path));
		}
	}

	final void shutdown() {
		synchronized (this) {
			if (this.looper != null) {
				this.looper.quit();
			}
			this.handler = null;
		}
		synchronized (this.observers) {
			this.stopped = true;
			Iterator it = this.observers.values().iterator();
			while (it.hasNext()) {
				((ApkFileObserver) it.next()).stopWatching();
			}
			this.observers.clear();
		}
	}

	/**
	 * Watches the storage root and every directory below it.
	 */
	final void loadDirectories() {
		addDirectory(Environment.getExternalStorageDirectory());
	}

	private void addDirectory(final File dir) {
		synchronized (this.observers) {
			// Skips plain files, paths already watched, and everything after shutdown. The path
			// check also stops a directory from being visited twice.
			if (this.stopped || !dir.isDirectory() || this.observers.containsKey(dir.getPath())) {
				return;
			}
			ApkFileObserver observer = new ApkFileObserver(this.watcher, dir.getPath());
			observer.startWatching();
			this.observers.put(dir.getPath(), observer);
		}
		// Children are listed outside the lock, so a deep walk does not hold it throughout.
		// listFiles returns null for a directory that cannot be read.
		File[] children = dir.listFiles();
		if (children != null) {
			for (int i = 0; i < children.length; i++) {
				addDirectory(children[i]);
			}
		}
	}

	final void scanDirectories() {
		Environment.getExternalStorageDirectory().listFiles(new ApkDirFilter(this));
	}

	static void onScanFinished(final ApkScanThread thread) {
	}

	static void handlePathCreated(final ApkScanThread thread, final String path) {
		thread.addDirectory(new File(path));
	}

	static void handlePathDeleted(final ApkScanThread thread, final String path) {
		ApkFileObserver observer;
		synchronized (thread.observers) {
			// Only the observer for that exact path is removed. Observers of its subdirectories
			// stay in the map.
			observer = (ApkFileObserver) thread.observers.remove(path);
		}
		if (observer != null) {
			observer.stopWatching();
		}
	}
}
