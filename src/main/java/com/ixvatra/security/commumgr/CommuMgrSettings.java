/*
 * Reads and writes the communication manager's report options as booleans in the app's default
 * shared preferences. The keys are looked up once from string resources when the object is built.
 * Defaults apply when a key has never been written: auto-report is off, and both message inclusion
 * and Wi-Fi-only are on. Each write is committed synchronously before the method returns.
 */
package com.ixvatra.security.commumgr;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ikingsoftjp.mguardprooem1.R;

public final class CommuMgrSettings {

	/**
	 * Compile-time feature switches for the reporting options.
	 */
	public static final boolean SUPPORT_INCLUDE_MESSAGE = true;
	public static final boolean SUPPORT_AUTO_REPORT = true;
	
	public static final boolean SUPPORT_LEGACY_MODE = false;
	
	
	// KEY
	private String autoReportOnInterceptKey; 
	private String includeMessageKey;
	private String onlyWifiKey;
	
	
	private Context context;
	
	public CommuMgrSettings( Context ctx ) {
		context = ctx;
		
		autoReportOnInterceptKey = context.getString( R.string.commumgr_settings_auto_report_on_intercept_key );
		includeMessageKey = context.getString( R.string.commumgr_settings_report_include_message_key);
		onlyWifiKey = context.getString( R.string.commumgr_settings_auto_report_only_wifi_key );
	}
	
	/**
	 * Returns defaultVal when the key has never been written.
	 */
	private boolean readBoolean( final String key, final boolean defaultVal ) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean( key, defaultVal );
	}
	
	/**
	 * commit writes to storage before returning; its success result is not checked here.
	 */
	private void writeBoolean( final String key, final boolean value ) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean( key, value );
		editor.commit();
	}

	/**
	 * 是否自动开启上报 (默认不上报)
	 */
	public boolean isAutoReportOnIntercept() {
		return readBoolean( autoReportOnInterceptKey, false );
	}
	
	/**
	 * Defaults to true, so reports include the message until the user turns this off.
	 */
	public boolean isIncludeMessage() {
		return readBoolean( includeMessageKey, true );
	}
	
	/**
	 * Defaults to true, so auto-reporting waits for Wi-Fi unless set otherwise.
	 */
	public boolean isOnlyWifi() {
		return readBoolean( onlyWifiKey, true );
	}

	
	
	private void setAutoReportOnIntercept( final boolean value ) {
		writeBoolean( autoReportOnInterceptKey, value );
	}
	
	/**
	 * Can only switch the Wi-Fi-only option on.
	 */
	public void enableOnlyWifi() {
		writeBoolean( onlyWifiKey, true );
	}
	
	public void setIncludeMessage( final boolean value ) {
		writeBoolean( includeMessageKey, value );
	}
	
}
