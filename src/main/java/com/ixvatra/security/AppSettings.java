package com.ixvatra.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

/**
 * The application's own settings, kept in the private preferences file "app_settings". The
 * start-up update and auto-start preferences of the settings screen live in the default preferences.
 */
public final class AppSettings {

	private static final String PREFS_NAME = "app_settings";

	private static AppSettings instance;

	private final Context context;
	private final SharedPreferences prefs;

	private AppSettings(Context context) {
		this.context = context;
		this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Any context will do; the application context is kept.
	 */
	public static synchronized AppSettings getInstance(Context context) {
		Context appContext = context.getApplicationContext();
		// A new instance is made when the application context changes, so prefs never outlive the
		// context they came from.
		if (instance == null || instance.context != appContext) {
			instance = new AppSettings(appContext);
		}
		return instance;
	}

	/** Whether the app-name tip is shown on the main screen. */
	public boolean isAppNameTipEnabled() {
		return prefs.getBoolean("app_name_tip", true);
	}

	/** True until the antivirus has been set up. */
	public boolean needsAntivirusSetup() {
		return prefs.getBoolean("antivirus_setup_needed", true);
	}

	public void setAntivirusSetupNeeded(boolean needed) {
		// commit writes synchronously, so the value is stored when this returns.
		prefs.edit().putBoolean("antivirus_setup_needed", needed).commit();
	}

	/**
	 * True when the settings screen asks for an update check at start and, if it asks for Wi-Fi
	 * only, the active network is Wi-Fi.
	 */
	public boolean hasPendingStartupTask() {
		SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(context);
		// Off by default: with no saved choice there is no start-up task.
		if (!defaults.getBoolean("public_preference_startup_autoupdate", false)) {
			return false;
		}
		if (!defaults.getBoolean("public_preference_startup_autoupdate_in_wifi_model", false)) {
			// Without the Wi-Fi-only choice, any network will do.
			return true;
		}
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network counts as not Wi-Fi.
		return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/** Time of the last memory boost in milliseconds, 0 if none yet. */
	public long getLastBoostTime() {
		return prefs.getLong("last_boost_time", 0L);
	}

	public void setLastBoostTime(long time) {
		prefs.edit().putLong("last_boost_time", time).commit();
	}

	/** Whether the service is started at boot: the settings screen's switch. */
	public boolean isAutoStartEnabled() {
		// On by default, until the user turns the switch off.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("auto_start", true);
	}

	/** Records that the user turned down the IP-dial setup. */
	public void declineIpDial() {
		prefs.edit().putBoolean("ip_dial_declined", true).commit();
	}

	/** Whether the user turned down the IP-dial setup. */
	public boolean isIpDialDeclined() {
		return prefs.getBoolean("ip_dial_declined", false);
	}

	public void setSimInfo(String simInfo) {
		prefs.edit().putString("sim_info", simInfo).commit();
	}

	public boolean isDownloadWatchEnabled() {
		return prefs.getBoolean("download_watch", true);
	}

	public boolean isInstallWatchEnabled() {
		return prefs.getBoolean("install_watch", true);
	}

	public boolean isOpenWatchEnabled() {
		return prefs.getBoolean("open_watch", true);
	}
}
