/*
 * Supplies the phone number and message text for a carrier data-usage query SMS, and sends it.
 * Values come from default shared preferences when saved there, and otherwise from defaults picked
 * by the leading digits of the SIM subscriber ID. All four values live in static fields shared by
 * every caller. Each getter runs ensureLoaded first, but sendQuerySms reads the fields as they
 * stand, so a getter or saveSmsSettings has to run before sending.
 */
package com.ixvatra.security.traffic;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.ikingsoftjp.mguardprooem1.R;

public final class CarrierSmsHelper {
	private static final String CMCC_NUMBER = "10086";
	private static final String CUCC_NUMBER = "10010";
	private static final String CTCC_NUMBER = "10001";
	private static final String CMCC_QUERY_CODE = "CXGLL";
	private static final String CUCC_QUERY_CODE = "CXLL";
	private static final String CTCC_QUERY_CODE = "108";

	/**
	 * The address and code used for sending, either saved by the user or copied from the defaults
	 * below; they stay null until something fills them.
	 */
	private static String smsAddress;
	private static String smsCode;
	private static String defaultAddress;
	private static String defaultCode;

	public static String getSmsAddress(Context context) {
		ensureLoaded(context);
		return smsAddress;
	}

	static String getDefaultAddress(Context context) {
		ensureLoaded(context);
		return defaultAddress;
	}

	public static String getSmsCode(Context context) {
		ensureLoaded(context);
		return smsCode;
	}

	static String getDefaultCode(Context context) {
		ensureLoaded(context);
		return defaultCode;
	}

	/**
	 * Exceptions from the SMS manager, including the one a null address causes, are swallowed and
	 * reported only as false; true means the message was handed to the platform, not that it was
	 * delivered.
	 */
	public static boolean sendQuerySms() {
		boolean result = false;
		try {
			SmsManager sms = SmsManager.getDefault();
			sms.sendTextMessage(smsAddress, null, smsCode, null, null);
			result = true;
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Updates the in-memory pair first, then writes both under the same keys ensureLoaded reads;
	 * it returns true whatever commit reports.
	 */
	public static boolean saveSmsSettings(Context context, String address,
			String code) {
		smsAddress = address;
		smsCode = code;

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(context
				.getString(R.string.kn_traffis_fix_sms_address_key),
				smsAddress);
		editor.putString(context
				.getString(R.string.kn_traffis_fix_sms_code_key), smsCode);
		editor.commit();
		return true;
	}

	private static void loadSmsSettings(Context context) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		String address = prefs.getString(
				context.getString(R.string.kn_traffis_fix_sms_address_key), "");
		if (address != null && address.length() != 0) {
			smsAddress = address;
		}
		String code = prefs.getString(
				context.getString(R.string.kn_traffis_fix_sms_code_key), "");
		if (code != null & code.length() != 0) {
			smsCode = code;
		}
	}

	private static synchronized void ensureLoaded(Context context) {
		// defaultAddress serves as the loaded flag, so when the subscriber ID is missing or
		// matches none of the prefixes, the preference read and telephony lookup repeat on every
		// getter call.
		if (defaultAddress == null) {
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(context);
			String address = prefs.getString(context
					.getString(R.string.kn_traffis_fix_sms_address_key), "");
			if (address != null && address.length() != 0) {
				smsAddress = address;
			}
			String code = prefs.getString(context
					.getString(R.string.kn_traffis_fix_sms_code_key), "");
			if (code != null & code.length() != 0) {
				smsCode = code;
			}

			try {
				TelephonyManager tm = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				String subscriberId = tm.getSubscriberId();
				if (subscriberId != null) {
					if (subscriberId.startsWith("46000")
							|| subscriberId.startsWith("46002")) {
						defaultAddress = CMCC_NUMBER;
						defaultCode = CMCC_QUERY_CODE;
					} else if (subscriberId.startsWith("46001")
							|| subscriberId.startsWith("46006")) {
						defaultAddress = CUCC_NUMBER;
						defaultCode = CUCC_QUERY_CODE;
					} else if (subscriberId.startsWith("46003")
							|| subscriberId.startsWith("46005")) {
						defaultAddress = CTCC_NUMBER;
						defaultCode = CTCC_QUERY_CODE;
					}

					// Defaults fill the pair only when no address was saved, and both fields are
					// then replaced together, so a saved code with no saved address is overwritten
					// by the default code.
					if (smsAddress == null) {
						smsAddress = defaultAddress;
						smsCode = defaultCode;
					}
				}
			} catch (Exception e) {
			}
		}
	}
}
