/*
 * Checks Build.MODEL against fixed model names, and each check is false when the model is null;
 * isM9 caches the M9 result once at class load.
 */
package com.ixvatra.security.util2;

import android.os.Build;

/**
 * DeviceModels
 */

public final class DeviceModels {
	public static boolean isM9;
	static {
		final String model = Build.MODEL;
		// Either "meizu_m9" or "M9" counts, and matching is exact and case-sensitive.
		isM9 = (model != null && (model.equals("meizu_m9") || model
				.equals("M9")));
	}

	/**
	 * Recomputes the same test as isM9 instead of reading the cached value.
	 */
	private static boolean isM9Model() {
		final String model = Build.MODEL;
		return (model != null && (model.equals("meizu_m9") || model
				.equals("M9")));
	}

	private static boolean isD530Model() {
		final String model = Build.MODEL;
		return (model != null && (model.equals("D530")));
	}

	public static boolean isMe525Model() {
		final String model = Build.MODEL;
		return (model != null && (model.equals("ME525")));
	}
	
	public static boolean isC8650Model() {
		final String model = Build.MODEL;
		return (model != null && (model.equals("C8650")));
	}
	
	public static boolean isC8800Model() {
		final String model = Build.MODEL;
		return (model != null && (model.equals("C8800")));
	}

	private static boolean isI569Model() {
		final String model = Build.MODEL;
		return (model != null && (model.equals("SCH-i569")));
	}
}
