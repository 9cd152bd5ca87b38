package com.ixvatra.security.monitor2;

import android.os.FileObserver;

/**
 * Observe a directory, report APK files written or moved into it.
 */
final class ApkFileObserver extends FileObserver {
	public String dirPath;

	final StorageWatcher watcher;

	/**
	 * Initialize ApkFileObserver object.
	 * 
	 * @param watcher
	 *            the StorageWatcher object the one belongs.
	 * @param path
	 *            path of the directory to be checked.
	 */
	public ApkFileObserver(final StorageWatcher watcher, final String path) {
		// we need to observe close-of-writable-file, moving-in-of-file,
		// creation-of-file and deleting-of-file
		super(path, FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO
				| FileObserver.CREATE | FileObserver.DELETE);
		this.watcher = watcher;
		this.dirPath = path;
	}

	@Override
	public final void onEvent(final int event, final String path) {
		// Masking with ALL_EVENTS strips flag bits such as IN_ISDIR, so directory events still
		// match the cases below.
		switch (event & FileObserver.ALL_EVENTS) {
		// A finished write is reported with code 2 and a move-in with code 1, each with the full
		// joined path.
		case FileObserver.CLOSE_WRITE:
			if (path.endsWith(".apk")) {
				this.watcher.listener.report(this.watcher,
						2, StorageWatcher.joinPath(
								this.dirPath, path).toString());
			}
			break;
		case FileObserver.MOVED_TO:
			if (path.endsWith(".apk")) {
				this.watcher.listener.report(this.watcher,
						1, StorageWatcher
								.joinPath(this.dirPath, path).toString());
			}
			break;
		// Create and delete events go to the scan thread for any name, directories included.
		// scanThread must be non-null while events arrive, and setState(0) clears it.
		case FileObserver.CREATE:
			this.watcher.scanThread.onPathCreated(StorageWatcher.joinPath(
					this.dirPath, path).toString());
			break;
		case FileObserver.DELETE:
			this.watcher.scanThread.onPathDeleted(StorageWatcher.joinPath(
					this.dirPath, path).toString());
			break;
		}
	}

}
