package com.ixvatra.security.monitor2;

/**
 * The record of one scanned APK file, kept in ApnDatabase.
 */
final class ApnInfo {
	String path;
	String name;
	String packageName;
	String digest;
	int watcher;
	int type;
	long size;
	/**
	 * Milliseconds since the epoch, as File.lastModified and System.currentTimeMillis give them.
	 */
	long lastModified;
	long scanTime;
}
