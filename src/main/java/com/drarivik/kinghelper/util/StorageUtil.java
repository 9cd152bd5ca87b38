package com.drarivik.kinghelper.util;

import java.io.File;

/**
 * SD-card helpers of the backup screens; the work is done by NetworkUtils.
 */
public final class StorageUtil {

	private StorageUtil() {
	}

	public static boolean isSdCardReady() {
		return NetworkUtils.isSdCardReady();
	}

	public static long getAvailableSpace() {
		// Bytes; 0 when the card cannot be read.
		return NetworkUtils.getSdCardFreeBytes();
	}

	public static boolean decompress(File src, File dst) {
		// false on any read or unpack error.
		return NetworkUtils.unpackFile(src, dst);
	}
}
