/*
 * Formats the current system time as hours and minutes with Android's DateFormat pattern letters.
 */
package com.ixvatra.security.util;

import android.text.format.DateFormat;

/**
 * 类说明：时间工具 <br>
 */
public final class TimeUtil {
	private TimeUtil() {
	}

	/**
	 * 描述：当前时刻的文字，如 "09:05"
	 */
	public static CharSequence getTimeText() {
		return DateFormat.format("kk:mm", System.currentTimeMillis());
	}
}
