package com.ixvatra.security.monitor2;

import java.io.File;
import java.io.FileFilter;

/**
 * Filter to scan nested directories.
 */
final class NestedDirFilter implements FileFilter {

	final ApkDirFilter parent;

	/**
	 * Initialize the filter object.
	 * 
	 * @param filter
	 *            the ApkDirFilter object the filter belongs.
	 */
	NestedDirFilter(final ApkDirFilter filter) {
		this.parent = filter;
	}

	@Override
	public final boolean accept(final File pathname) {
		if (pathname.isDirectory()) {
			pathname.listFiles(new ApkFileFilter(this));
		}
		if (pathname.getName().endsWith(".apk")) {
			this.parent.owner.watcher.listener.report(
					this.parent.owner.watcher, 8,
					pathname.getPath());
		}
		return false;
	}

}
