/*
 * Static helpers around the default SharedPreferences for the anti-theft feature, plus the SMS and
 * hashing routines that act on those values. Each setting is stored under a key resolved from a
 * string resource through the passed Context, so a setting's getter and setter share one resource
 * id and all need a Context. setSecurityPassword stores only the md5Hex digest, and
 * checkSecurityPassword hashes its input the same way, so comparisons are between uppercase hex
 * strings. The SIM check keeps a comma-joined list of IMSIs recorded by addLocalImsi and compares
 * the current card against it. Writes use commit, which saves synchronously before returning.
 */
package com.ixvatra.security.protection.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.SmsManager;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.util.SimUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;

/**
 * 参数配置及业务处理
 * 
 *
 */
public final class PreventTheftPrefs {
	/**
	 * 获取紧急联系人
	 * @param context
	 * @return
	 */
	public static String getEmergencyContact(Context context) {
		// Returns null when no contact has been saved; a stored empty string can also come back,
		// and the callers shown treat it the same as null.
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		return sharedPreferences.getString(
				context.getString(R.string.protection_EmergencyContacts_key), null);
	}

	/**
	 * 设置紧急联系人
	 * @param context
	 * @param contact
	 */
	public static void setEmergencyContact(Context context, String contact) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(
				context.getString(R.string.protection_EmergencyContacts_key), contact);
		editor.commit();
	}
	/**
	 * 判断短信内容是否包括紧急联系人
	 * @param context
	 * @param str
	 * @return
	 */
	public static boolean containsEmergencyContact(Context context, String str) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		String str2 = sharedPreferences.getString(
				context.getString(R.string.protection_EmergencyContacts_key), null);
		// A plain substring test on the given text: with the contact "12345", the text "from
		// 0012345" also matches. A null on either side yields false.
		if (str2 != null && str != null) {
			return str.contains(str2);
		} else {
			return false;
		}
	}
	/**
	 * 获取手机密码
	 * @param context
	 * @return
	 */
	public static String getSecurityPassword(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		return sharedPreferences.getString(
				context.getString(R.string.protection_SecurityPassword_key), null);
	}
	/**
	 * 设置手机密码
	 * @param context
	 * @param password
	 */
	public static void setSecurityPassword(Context context, String password) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// The plain password is replaced by its digest before the editor opens, so only the
		// 32-character uppercase hex form reaches storage, and getSecurityPassword later returns
		// that hex, not the typed text.
		password = md5Hex(password);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(
				context.getString(R.string.protection_SecurityPassword_key), password);
		editor.commit();
	}	
	/**
	 * 检测手机密码是否正确
	 * @param context
	 * @param pwd
	 * @return
	 */
	public static boolean checkSecurityPassword(Context context, String pwd) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		String s1 = sharedPreferences.getString(
				context.getString(R.string.protection_SecurityPassword_key), null);
		// With no stored password or a null input, the check fails. Otherwise the input is hashed
		// exactly as setSecurityPassword does, so equal text gives an equal hex string.
		if (s1 != null && pwd != null) {
			pwd = md5Hex(pwd);
			return pwd.equals(s1);
		} else {
			return false;
		}
	}
	/**
	 * 标记并非第一次进入
	 * @param context
	 */
	public static void setNotFirstRun(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(
				context.getString(R.string.protection_first_key), false);
		editor.commit();
	}
	/**
	 * 判断是否第一次运行
	 * @param context
	 * @return
	 */
	public static boolean isFirstRun(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Defaults to true, so first run is reported until setNotFirstRun has stored false.
		return sharedPreferences.getBoolean(
				context.getString(R.string.protection_first_key), true);
	}
	/**
	 * 打开手机防盗
	 * @param context
	 */
	public static void setProtectOpen(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Only turns protection on; this class has no setter that writes false under this key.
		editor.putBoolean(
				context.getString(R.string.protection_setting_open_protect_key), true);
		editor.commit();
	}
	/**
	 * 判断是否打开手机防盗
	 * @param context
	 * @return
	 */
	public static boolean isProtectOpen(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Defaults to false when the key is absent.
		return sharedPreferences.getBoolean(
				context.getString(R.string.protection_setting_open_protect_key), false);
	}

	/**
	 * Digits only; * also matches an empty string, so callers test for emptiness first.
	 */
	public static final String NUMBER_PATTERN = "^[0-9]*$";

	/**
	 * Six to twelve ASCII letters or digits. matches() must cover the whole input, so "abc123"
	 * passes and "abc 123" fails.
	 */
	public static final String PASSWORD_PATTERN = "[A-Za-z0-9]{6,12}";
	/**
	 * 打开设置保护
	 * @param context
	 */
	public static void setSettingProtect(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(
				context.getString(R.string.protection_setting_setting_protect_key), true);
		// Like setProtectOpen, this only ever writes true.
		editor.commit();
	}
	/**
	 * 判断是否打开设置保护
	 * @param context
	 * @return
	 */
	public static boolean isSettingProtect(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		return sharedPreferences.getBoolean(
				context.getString(R.string.protection_setting_setting_protect_key), false);
	}
	/**
	 * 判断是否更换SIM卡时锁机
	 * @param context
	 * @return
	 */
	public static boolean isChangeCardLock(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		return sharedPreferences.getBoolean(
				context.getString(R.string.protection_setting_change_card_lock_key), false);
	}
	/**
	 *  设置更换SIM卡时是否锁机
	 * @param context
	 */
	public static void setChangeCardLock(Context context, boolean enabled) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Unlike the other protection switches here, this setter can store either value.
		editor.putBoolean(
				context.getString(R.string.protection_setting_change_card_lock_key), enabled);
		editor.commit();
	}
	/**
	 * 当前卡是否改变
	 * @param context
	 * @return
	 */
	public static boolean isSimChanged(Context context) {
		// A null IMSI or "-1" sends control to the airplane-mode fallback instead of the list
		// comparison.
		String imsi = SimUtils.getImsi(context);
		boolean bool;
		if (imsi != null && !imsi.equals("-1")) {
			String storedImsis = getLocalImsi(context);
			// The card counts as changed when no list was ever recorded or the list lacks the IMSI
			// as a substring. For example, with "111,222" stored, a current IMSI of "222" gives
			// false and "333" gives true.
			bool = storedImsis == null || !storedImsis.contains(imsi);
		} else {
			// 读不到IMSI时，非飞行模式即视为卡已更换
			bool = !isAirplaneModeOn(context);
		}
		return bool;
	}
	/**
	 * 获取本地IMSI号码
	 * @param context
	 * @return
	 */
	private static String getLocalImsi(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Holds the comma-joined IMSI list written by addLocalImsi, or null before the first
		// entry.
		return sharedPreferences.getString(
				context.getString(R.string.protection_local_imsi_key), null);
	}
	/**
	 * 设置本地IMSI号码
	 * @param context
	 * @param contact
	 */
	private static void setLocalImsi(Context context, String contact) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(
				context.getString(R.string.protection_local_imsi_key), contact);
		editor.commit();
	}
	/**
	 * 添加本地IMSI号码
	 * @param context
	 */
	public static void addLocalImsi(Context context) {
		String imsi = SimUtils.getImsi(context);
		// Unlike isSimChanged, an empty IMSI is also skipped here, so nothing is recorded when the
		// IMSI is null, empty or "-1".
		if (imsi != null && !imsi.equals("") && !imsi.equals("-1")) {
			String storedImsis = getLocalImsi(context);
			String contact;
			if (storedImsis != null) {
				// Appends without checking for an existing entry, so recording the same card twice
				// stores it twice, e.g. "111" then "111,111".
				contact = (new StringBuilder(storedImsis)).append(",").append(imsi).toString();
			} else {
				contact = imsi;
			}
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(
					context.getString(R.string.protection_local_imsi_key), contact);
			editor.commit();
		}
		
	}
	/**
	 * 判断是否换卡时通知
	 * @param context
	 * @return
	 */
	public static boolean isChangeCardNotify(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Defaults to false when the key is absent.
		return sharedPreferences.getBoolean(
				context.getString(R.string.protection_setting_change_card_notify_key), false);
	}
	/**
	 * 设置换卡时通知
	 * @param context
	 */
	public static void setChangeCardNotify(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(
				context.getString(R.string.protection_setting_change_card_notify_key), true);
		editor.commit();
	}
	/**
	 * 设置锁定
	 */
	public static void setOrderLock(Context context, boolean locked) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// The flag is written as given; isOrderLock reads it back with false as the default.
		editor.putBoolean(
				context.getString(R.string.protection_oreder_suoding_key), locked);
		editor.commit();
	}
	/**
	 * 获得是否锁定
	 * @param context
	 * @return
	 */
	public static boolean isOrderLock(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		return sharedPreferences.getBoolean(
				context.getString(R.string.protection_oreder_suoding_key), false);
	}
	/**
	 * MD5摘要，返回大写十六进制字符串
	 * @param data
	 * @return
	 */
	public static  String md5Hex(String data) {
		try {
			// getBytes uses the platform default charset, and a null input throws
			// NullPointerException here before any hashing.
			byte digest[] = MessageDigest.getInstance("md5").digest(
					data.getBytes());
			String hex = "";
			for (int i = 0; i < digest.length; i++) {
				// Masking with 0xff turns the signed byte into 0..255, so -1 becomes "ff" rather
				// than "ffffffff".
				String byteHex = Integer.toHexString(0xff & digest[i]);
				// A single hex digit is left-padded, e.g. byte 0x0A gives "a", stored as "0a".
				// This keeps two characters per byte, 32 in all for the 16-byte digest.
				if (byteHex.length() == 1) {
					hex = (new StringBuilder(String.valueOf(hex))).append("0")
							.append(byteHex).toString();
				} else {
					hex = (new StringBuilder(String.valueOf(hex))).append(byteHex)
							.toString();
				}
			}

			// Uppercasing fixes the case of both stored and compared digests, e.g. "0a" becomes
			// "0A".
			return hex.toUpperCase();
		} catch (NoSuchAlgorithmException nosuchalgorithmexception) {
			// The checked exception is rethrown unchecked, so callers get either a hex string or
			// an exception, never null.
			throw new RuntimeException(nosuchalgorithmexception);
		}
	}
	/**
	 * 发送短信息（内容超过70个字符时截断）
	 * @param context
	 * @param number
	 * @param content
	 */
	public static  void sendSms(Context context, String number, String content) {
		// A null or empty number returns without sending, and a null or empty content also sends
		// nothing.
		if (number == null || number.equals("")) {
			return;
		}
		if (content != null && !content.equals("")) {
			// Content longer than 70 characters is cut, not split: a 100-character text sends only
			// its first 70.
			if (content.length() > 70)
				content = content.substring(0, 70);
			SmsManager smsManager = SmsManager.getDefault();
			android.app.PendingIntent pendingintent = PendingIntent
					.getBroadcast(context, 0, new Intent(), 0);
			smsManager.sendTextMessage(number, null, content,
					pendingintent, null);
		}
	}

	/**
	 * 重置密码，并将新密码以短信发给紧急联系人
	 * @param context
	 */
	public static void resetPassword(Context context) {
		String emergencyContact = getEmergencyContact(context);
		String newPassword = generateRandomPassword();
		SmsManager smsManager = SmsManager.getDefault();
		android.app.PendingIntent pendingintent = PendingIntent
				.getBroadcast(context, 0, new Intent(), 0);
		// divideMessage splits the formatted text into SMS-sized parts, and each part is sent to
		// the contact in order.
		Iterator iterator = smsManager
				.divideMessage(
						String.format(context.getString(R.string.protection_find_pwd_cont), newPassword))
				.iterator();
		do {
			if (!iterator.hasNext())
				break;
			String s1 = (String) iterator.next();
			
			smsManager.sendTextMessage(emergencyContact, null, s1, pendingintent,
					null);
		} while (true);
		// The new password is stored only after every part has been handed to SmsManager; if a
		// send call throws, the old password stays in place.
		setSecurityPassword(context, newPassword);
	}

	/**
	 * 创建一个随机的新密码（8位数字）
	 * @return
	 */
	private static String generateRandomPassword() {
		SecureRandom random = new SecureRandom();
		String str = "";
		do {
			if (str.length() >= 8)
				break;
			// Each pass appends one character, e.g. a remainder of 7 plus 48 is char 55, '7'. The
			// loop stops once eight characters exist.
			int i = Math.abs(random.nextInt()) % 10;
			char c = (char) (i + 48);
			
			str = (new StringBuilder(String.valueOf(str))).append(Character
					.toString(c)).toString();
		} while (true);
		return str;
	}
	/**
	 * 判断是否开启飞行模式
	 * @param context
	 * @return
	 */
	private static boolean isAirplaneModeOn(Context context) {
		// Reads the system setting with 0 as the default, so a missing value counts as airplane
		// mode off.
		int i = Settings.System.getInt(
				context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);
		return i != 0;
	}
	/**
	 * Matches neither PASSWORD_PATTERN nor NUMBER_PATTERN. PasswordSetClickListener accepts it as
	 * a keep-current-password marker only when a password is already stored.
	 */
	public static final String DEFAULT_PASSWORD_MASK = "########";

}
