/*
 * Builds the traffic settings screen in code, giving each preference its current TrafficConfig
 * value and its own change or click listener. Keyed boxes and pickers are stored by the preference
 * framework under string-resource keys. The Wi-Fi and mobile network boxes have key 0: they are
 * not persisted and show the live state read from WifiManager and ConnectivityManager. A static
 * flag lets onResume recheck the mobile network after the wireless settings screen, and the static
 * helpers take the activity as an argument.
 */
package com.ixvatra.security.traffic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.util.ByteFormat;
import com.pelnefen.widget.HorizontalNumberPickerPreference;
import com.pelnefen.widget.PeriodPickerPreference;

import java.lang.reflect.Method;

/**
 * Traffic settings: the monitor and its tips, the monthly limit and billing day, the daily limit,
 * and the Wi-Fi, mobile network and APN switches. The values are kept in TrafficConfig.
 */
public class TrafficSettingActivity extends PreferenceActivity {
	/**
	 * Static, so it refers to the box of the most recently created screen and can be reached
	 * without an activity reference.
	 */
	static CheckBoxPreference xuanfuchuangPreference;
	/**
	 * Cleared by onResume, which rechecks the mobile network once for each time the flag is set.
	 */
	static boolean wirelessSettingsOpened;

	/**
	 * settings and config are assigned the same TrafficConfig instance in onCreate.
	 */
	TrafficConfig settings;
	TrafficConfig config;
	CheckBoxPreference mobileNetworkPreference;
	/** The mobile network box under the name its dialog's cancel button uses. */
	CheckBoxPreference optionCheckBox;
	CheckBoxPreference wifiPreference;
	/**
	 * Supplies the Wi-Fi box's initial state.
	 */
	WifiManager wifiManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settings = TrafficConfig.getInstance(this);
		config = settings;
		wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		// The whole screen is built here in code; no preference XML is inflated.
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		setPreferenceScreen(screen);

		addCheckBox(screen, R.string.kn_traffis_open_network_monitor_key,
				R.string.kn_traffic_setting_monitor, settings.networkMonitorEnabled)
				.setOnPreferenceChangeListener(new TrafficSwitchListener(this));
		// Kept in the static field as well as added to the screen.
		xuanfuchuangPreference = addCheckBox(screen, R.string.kn_traffis_xuanfuchuang_key,
				R.string.kn_traffic_setting_xuanfuchuang, settings.xuanfuchuangEnabled);
		xuanfuchuangPreference.setOnPreferenceChangeListener(new XuanfuPreferenceListener(this));
		addCheckBox(screen, R.string.kn_traffis_open_monitor_tray_key,
				R.string.kn_traffic_setting_tray, settings.trayMonitorEnabled)
				.setOnPreferenceChangeListener(new MonitorTrayPreferenceListener(this));
		addCheckBox(screen, R.string.kn_traffis_open_traffic_overflow_tip_key,
				R.string.kn_traffic_setting_overflow_tip, settings.overflowTipEnabled)
				.setOnPreferenceChangeListener(new OverflowTipPreferenceListener(this));

		// Created with the stored monthly limit as its starting value.
		PeriodPickerPreference monthlyLimit = PeriodPickerPreference.create(this, settings.monthlyLimit);
		monthlyLimit.setKey(getString(R.string.kn_traffis_monthly_limit_value_key));
		monthlyLimit.setOnPreferenceChangeListener(new MonthlyLimitPreferenceListener(this));
		screen.addPreference(monthlyLimit);

		HorizontalNumberPickerPreference billingDay = new HorizontalNumberPickerPreference(this);
		billingDay.setKey(getString(R.string.kn_traffis_billing_start_date_key));
		billingDay.setRange();
		// Starts at the stored billing start day.
		billingDay.setValue(settings.billingStartDay);
		billingDay.setOnPreferenceChangeListener(new BillingDayPreferenceListener(this));
		screen.addPreference(billingDay);

		PeriodPickerPreference leftTip = PeriodPickerPreference.create(this, settings.leftTrafficTip);
		leftTip.setKey(getString(R.string.kn_traffis_left_traffic_tip_key));
		leftTip.setOnPreferenceChangeListener(new LeftTrafficPreferenceListener(this));
		screen.addPreference(leftTip);

		PeriodPickerPreference dayTip = PeriodPickerPreference.create(this, settings.dayTrafficTip);
		dayTip.setKey(getString(R.string.kn_traffis_day_traffic_tip_key));
		dayTip.setOnPreferenceChangeListener(new DayTrafficPreferenceListener(this));
		screen.addPreference(dayTip);

		// Key 0 keeps the box off shared preferences; its state comes from whether Wi-Fi is
		// currently on.
		wifiPreference = addCheckBox(screen, 0, R.string.kn_traffic_setting_wifi,
				wifiManager.isWifiEnabled());
		// A click listener rather than a change listener drives the Wi-Fi box.
		wifiPreference.setOnPreferenceClickListener(new WifiTogglePreferenceListener(this));
		mobileNetworkPreference = addCheckBox(screen, 0, R.string.kn_traffic_setting_mobile,
				isMobileNetworkEnabled());
		mobileNetworkPreference.setOnPreferenceClickListener(new MobileNetworkPreferenceListener(this));
		// Both fields name the same box.
		optionCheckBox = mobileNetworkPreference;

		TrafficDialogPreference apn = new TrafficDialogPreference(this, this);
		apn.setTitle(R.string.kn_traffic_setting_apn);
		screen.addPreference(apn);
	}

	/**
	 * Back from the wireless settings, the mobile network box shows the network's state again.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (wirelessSettingsOpened) {
			wirelessSettingsOpened = false;
			// The flag is cleared first, so later resumes skip this recheck until the flag is set
			// again.
			mobileNetworkPreference.setChecked(isMobileNetworkEnabled());
		}
	}

	/**
	 * A box stored under the key string, or kept only on screen when key is 0.
	 */
	private CheckBoxPreference addCheckBox(PreferenceScreen screen, int key, int title, boolean checked) {
		CheckBoxPreference preference = new CheckBoxPreference(this);
		// With key 0 the box is made non-persistent, so toggling it never writes to shared
		// preferences.
		if (key != 0) {
			preference.setKey(getString(key));
		} else {
			preference.setPersistent(false);
		}
		preference.setTitle(title);
		// The default matches the initial state, so a keyed box with no stored value starts as
		// given.
		preference.setDefaultValue(Boolean.valueOf(checked));
		screen.addPreference(preference);
		// Called after addPreference, once the box is attached to the screen's preference manager,
		// so a keyed box also stores this value under its key.
		preference.setChecked(checked);
		return preference;
	}

	/**
	 * Whether the phone's mobile network is there to be switched on.
	 */
	boolean isMobileNetworkEnabled() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// This reports whether a mobile network is available, not whether the user has data
		// switched on; it is false when the phone reports no mobile network.
		NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		return info != null && info.isAvailable();
	}

	/**
	 * Switches mobile data through the system's own switch, where the phone offers it.
	 */
	static void applyMobileNetworkSetting(boolean enabled, TrafficSettingActivity activity) {
		ConnectivityManager cm = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		try {
			// The switch is found by reflection on the ConnectivityManager's class. If the method
			// is absent or the call throws, the catch leaves the setting unchanged and reports
			// nothing.
			Method method = cm.getClass().getMethod("setMobileDataEnabled", boolean.class);
			method.invoke(cm, Boolean.valueOf(enabled));
		} catch (Exception e) {
		}
	}

	/**
	 * The limit's title, "name;value": a limit of 0 shows as not set.
	 */
	static void updateMonthlyLimitSummary(TrafficSettingActivity activity, Preference preference,
			long limit) {
		// The title is the resource text followed directly by formatSize: 524288000 bytes appends
		// "500 MB".
		preference.setTitle(activity.getString(R.string.kn_traffic_monthly_limit)
				+ ByteFormat.formatSize(limit));
	}
}
