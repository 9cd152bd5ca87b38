package com.ixvatra.security.monitor2;

import java.io.File;
import java.io.FileFilter;

/**
 * Filter to report APK.
 */
final class ApkFileFilter implements FileFilter {

	final NestedDirFilter parent;

	/**
	 * Initialize this filter instance.
	 * 
	 * @param filter
	 *            the NestedDirFilter object the filter belongs.
	 */
	ApkFileFilter(final NestedDirFilter filter) {
		this.parent = filter;
	}

	@Override
	public final boolean accept(final File pathname) {
		if (!pathname.isDirectory() && pathname.getName().endsWith(".apk")) {
			// report APK event
			this.parent.parent.owner.watcher.listener.report(
					this.parent.parent.owner.watcher,
					8, pathname.getPath());
		}
		return false;
	}

}
