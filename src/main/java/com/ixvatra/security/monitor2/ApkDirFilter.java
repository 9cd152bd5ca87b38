package com.ixvatra.security.monitor2;

import java.io.File;
import java.io.FileFilter;

/**
 * Filter to locate APK.
 * <p> This filter reports APK files and descends into nested directories.
 * It accepts no file.
 */
final class ApkDirFilter implements FileFilter {

	final ApkScanThread owner;

	/**
	 * Initialize the filter instance.
	 * 
	 * @param thread
	 *            the ApkScanThread object the filter belongs.
	 */
	ApkDirFilter(final ApkScanThread thread) {
		super();
		this.owner = thread;
	}

	@Override
	public final boolean accept(final File pathname) {
		if (pathname.isDirectory()) {
			pathname.listFiles(new NestedDirFilter(this));
		}
		// A directory whose name ends in ".apk" is also reported, since the directory check does
		// not exclude it.
		if (pathname.getName().endsWith(".apk")) {
			this.owner.watcher.listener.report(
					this.owner.watcher, 8, pathname.getPath());
		}
		return false;
	}

}
