/*
 * Static wrapper over the app's default SharedPreferences for the IP dialing settings: dial type,
 * local and excluded province and city names and indices, header prefix, header index, custom
 * value and the excluded number. Public accessors delegate to private get and put helpers, and the
 * Res variants turn a string resource id into the key through the shared context. setContext must
 * run before any call, because every helper reads the static context. Writes use commit, so each
 * setter blocks until the value is stored.
 */
package com.drarivik.kinghelper.firewall;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * IP拨号的Preference设置接口
 * 
 */
public final class IpDialPrefs {

	/**
	 * Shared by all calls and held statically; while it is null, context.getString in the Res
	 * helpers throws NullPointerException.
	 */
	private static Context context = null;

	public static void setContext(Context context) {
		IpDialPrefs.context = context;
	}

	private static String getPrefString(String key, String defaultValue) {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		String value = pref.getString(key, defaultValue);
		return value;
	}

	/**
	 * The stored key is the resource's text, so changing that string resource moves the setting to
	 * a new key, and old values then read as the default.
	 */
	private static String getPrefStringRes(int idOfKey, String defaultValue) {
		String key = context.getString(idOfKey);
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		String value = pref.getString(key, defaultValue);
		return value;
	}

	private static int getPrefInt(String key, int defaultValue) {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		int value = pref.getInt(key, defaultValue);
		return value;
	}
	
	/**
	 * Unset keys read as 0, which for the province index is the first entry (北京 in
	 * ProvinceSelectListener).
	 */
	private static int getPrefIntRes(int idOfKey) {
		String key = context.getString(idOfKey);
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		int value = pref.getInt(key, 0);
		return value;
	}

	private static void putPrefStringRes(int idOfKey, String value) {
		String key = context.getString(idOfKey);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	/**
	 * A key must keep one type: reading an int key that holds a String, or the reverse, makes
	 * SharedPreferences throw ClassCastException.
	 */
	private static void putPrefIntRes(int idOfKey, int value) {
		String key = context.getString(idOfKey);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	private static void putPrefString(String key, String value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	private static void putPrefInt(String key, int value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	private static final String STR_IP_DIAL_NO_USE_NUMBER = "ip_dial_no_use_number";

	/**
	 * 获取不使用IP拨号的固定电话号码
	 */
	public static String getNoUseNumber() {
		// Reads the fixed key directly rather than through a resource id.
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		String value = pref.getString(STR_IP_DIAL_NO_USE_NUMBER, null);
		// A missing value becomes "", so callers never receive null.
		if (value == null) {
			value = "";
		} else if (value.length() == 0) {
			value = "";
		}
		return value;
	}

	/**
	 * 设置不使用IP拨号的电话号码
	 */
	public static boolean setNoUseNumber(String number) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putString(STR_IP_DIAL_NO_USE_NUMBER, number);
		editor.commit();
		// Returns true whatever commit reports.
		return true;
	}

	/**
	 * 设置IPhoneDial的启用类型
	 * 
	 */
	public static void setIpDialType(String ipDialType) {
		// DisableOnEmptyListener and ResetCityListener write the 閉じる type here when no place is
		// set.
		putPrefStringRes(R.string.ip_dial_type_value, ipDialType);
	}

	/**
	 * 获取IPhoneDial的启用类型
	 * 
	 */
	public static String getIpDialType(String defaultIpDialType) {
		return getPrefStringRes(R.string.ip_dial_type_value, defaultIpDialType);
	}

	/**
	 * 设置IPhoneDial的启用地区
	 * 
	 */
	private static void setLocalProvince(String provinceName) {
		putPrefStringRes(R.string.local_province_value, provinceName);
	}

	/**
	 * 获取IPhoneDial的启用地区
	 * 
	 */
	private static String getLocalProvince(String defaultLocalProvince) {
		return getPrefStringRes(R.string.local_province_value, defaultLocalProvince);
	}

	/**
	 * 设置IP拨号地区的索引
	 * 
	 */
	public static void setLocalProvinceIndex(int index) {
		// Stored as an int, unlike the header index, which is a String.
		putPrefIntRes(R.string.local_province_value_index, index);
	}

	/**
	 * 获取IP拨号地区的索引
	 * 
	 */
	public static int getLocalProvinceIndex() {
		return getPrefIntRes(R.string.local_province_value_index);
	}

	/**
	 * 设置拨号地区城市的索引
	 * 
	 */
	public static void setLocalCityIndex(int index) {
		// Position in the cities array chosen in ProvinceSelectListener; it is meaningful only
		// together with the province index saved beside it.
		putPrefIntRes(R.string.local_city_value_index, index);
	}

	/**
	 * 获取拨号地区城市的索引
	 * 
	 */
	public static int getLocalCityIndex() {
		return getPrefIntRes(R.string.local_city_value_index);
	}

	/**
	 * 设置IPhoneDial的启用地区城市
	 * 
	 */
	public static void setLocalProvinceCity(String provinceCity) {
		// CitySelectListener stores province plus city here, e.g. 河北石家庄; ProvinceSelectListener
		// stores the bare name for the four municipalities and for 海南.
		putPrefStringRes(R.string.local_province_city_value, provinceCity);
	}

	/**
	 * 获取IPhoneDial的启用地区城市
	 * 
	 */
	public static String getLocalProvinceCity(String defaultLocalProvinceCity) {
		return getPrefStringRes(R.string.local_province_city_value, defaultLocalProvinceCity);
	}

	/**
	 * 设置IPhoneDial的不启用地区
	 * 
	 */
	public static void setNoUseProvince(String noUseProvince) {
		putPrefStringRes(R.string.no_use_province_value, noUseProvince);
	}

	/**
	 * 获取IPhoneDial的不启用地区
	 * 
	 */
	public static String getNoUseProvince(String defaultNoUseProvince) {
		return getPrefStringRes(R.string.no_use_province_value, defaultNoUseProvince);
	}

	/**
	 * 设置不启用拨号地区的索引
	 * 
	 */
	public static void setNoUseProvinceIndex(int index) {
		// The excluded-area indices use their own keys, separate from the local ones above.
		putPrefIntRes(R.string.no_use_province_value_index, index);
	}

	/**
	 * 获取不启用拨号地区的索引
	 * 
	 */
	public static int getNoUseProvinceIndex() {
		return getPrefIntRes(R.string.no_use_province_value_index);
	}

	/**
	 * 设置IPhoneDial的不启用地区城市
	 * 
	 */
	public static void setNoUseCity(String noUseCity) {
		putPrefStringRes(R.string.no_use_city_value, noUseCity);
	}

	/**
	 * 获取IPhoneDial的不启用地区城市
	 * 
	 */
	public static String getNoUseCity(String defaultNoUseCity) {
		return getPrefStringRes(R.string.no_use_city_value, defaultNoUseCity);
	}

	/**
	 * 设置不启用拨号地区城市的索引
	 * 
	 */
	public static void setNoUseCityIndex(int index) {
		putPrefIntRes(R.string.no_use_city_value_index, index);
	}

	/**
	 * 获取不启用拨号地区城市的索引
	 * 
	 */
	public static int getNoUseCityIndex() {
		return getPrefIntRes(R.string.no_use_city_value_index);
	}

	/**
	 * 设置IP拨的固定电话号码的前缀
	 * 
	 */
	public static void setIpDialHeader(String ipDialHeader) {
		// CustomNumberListener stores the custom label text here, so in that case this holds a
		// display label while the digits sit under the custom key.
		putPrefStringRes(R.string.ip_dial_header_value, ipDialHeader);
	}
	
	/**
	 * 获取IP拨的固定电话号码的前缀
	 * 
	 */
	public static String getIpDialHeader(String defaultIpDialHeader) {
		return getPrefStringRes(R.string.ip_dial_header_value, defaultIpDialHeader);
	}
	
	/**
	 * 设置IP拨位置的值
	 * 
	 */
	public static void setIpDialHeaderIndex(String ipDialIndex) {
		// Takes the header choice's value string, not a position; HeaderDefaultListener passes
		// headerValues[0] as the default when reading it.
		putPrefStringRes(R.string.ip_dial_header_value_index, ipDialIndex);
	}
	
	/**
	 * 获取IP拨位置的值
	 * 
	 */
	public static String getIpDialHeaderIndex(String defaultIndex) {
		return getPrefStringRes(R.string.ip_dial_header_value_index, defaultIndex);
	}
	
	/**
	 * 获取IP拨Custom的值
	 * 
	 */
	public static String getIpDialHeaderCustom(String defaultCustom) {
		return getPrefStringRes(R.string.ip_dial_header_custom, defaultCustom);
	}
	
	/**
	 * 设置IP拨Custom的值
	 * 
	 */
	public static void setIpDialHeaderCustom(String Custom) {
		putPrefStringRes(R.string.ip_dial_header_custom, Custom);
	}
}
