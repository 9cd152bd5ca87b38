/*
 * Reads the SIM serial number and the subscriber ID from the telephony service. The string "-1"
 * comes back when the SIM is not in the ready state or when the read throws a SecurityException,
 * as it does without the phone-state permission.
 */
package com.ixvatra.security.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 类说明：SIM卡信息 <br>
 * 读不到时返回 "-1"。
 */
public final class SimUtils {
	private SimUtils() {
	}

	/**
	 * 描述：SIM卡序列号
	 */
	public static String getSimSerial(final Context context) {
		final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Any state other than ready, such as absent or locked, gives "-1" without asking for the
		// number.
		if (tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
			return "-1";
		}
		try {
			return tm.getSimSerialNumber();
		} catch (SecurityException e) {
			return "-1";
		}
	}

	/**
	 * 描述：IMSI号码
	 */
	public static String getImsi(final Context context) {
		final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
			return "-1";
		}
		try {
			// The platform's value is returned unchanged, so a null from it reaches the caller as
			// null.
			return tm.getSubscriberId();
		} catch (SecurityException e) {
			return "-1";
		}
	}
}
