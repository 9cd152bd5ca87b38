/*
 * Holds the traffic monitor settings as one lazily created shared instance, loaded from default
 * shared preferences on first access, with built-in defaults for missing keys. Callers change a
 * public field and then call saveSetting with that field's string resource id to persist it;
 * nothing is written automatically. The billing helpers turn a date into the start and end
 * instants of the billing cycle that contains it, and toDayStart reduces a timestamp to its local
 * calendar day.
 */
package com.ixvatra.security.traffic;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ikingsoftjp.mguardprooem1.R;

import java.util.Calendar;
import java.util.Date;

public final class TrafficConfig {
	private static TrafficConfig instance;

	public boolean networkMonitorEnabled;
	public boolean xuanfuchuangEnabled;
	public boolean trayMonitorEnabled;
	public boolean overflowTipEnabled;
	/**
	 * A byte count; the default 31457280 equals 30 × 1024 × 1024.
	 */
	public long monthlyLimit;
	public long usedTrafficThisMonth;
	/**
	 * The day of month on which the cycle begins; it is loaded as stored, and is clamped only by
	 * setBillingStartDay and inside the cycle methods.
	 */
	public int billingStartDay;
	public long leftTrafficTip;
	public long dayTrafficTip;
	public long statisticsDate;

	public static final long ONE_MINUTE_MS = 60000L;
	public static final long ONE_DAY_MS = 86400000L;
	public static final long ONE_HOUR_MS = 3600000L;

	private static final long DEFAULT_LEFT_TRAFFIC_TIP_BYTES = 5242880L;
	private static final long DEFAULT_MONTHLY_LIMIT_BYTES = 31457280L;
	private static final int DEFAULT_BILLING_DAY = 1;
	private static final long NO_VALUE_SENTINEL = -1L;
	private static final boolean DEFAULT_NETWORK_MONITOR_ENABLED = true;
	private static final boolean DEFAULT_TRAY_MONITOR_ENABLED = true;
	private static final boolean DEFAULT_OVERFLOW_TIP_ENABLED = true;
	private static final long DEFAULT_TIME = 0L;
	private static final long DEFAULT_DAY_TRAFFIC_TIP = 0L;
	private static final long DEFAULT_USED_TRAFFIC = 0L;
	private static final long DEFAULT_SMS_SEND_DATE = 0L;

	public long lastWarningUpTime;
	public long checkSmsSendDate;
	public String iccid;

	/**
	 * Synchronized so that concurrent first calls still build and load a single instance; later
	 * calls return it without rereading preferences.
	 */
	public static synchronized TrafficConfig getInstance(Context context) {
		if (instance == null) {
			instance = new TrafficConfig();
			instance.loadSettings(context);
		}
		return instance;
	}

	private void loadSettings(Context context) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		this.networkMonitorEnabled = prefs.getBoolean(
				context.getString(R.string.kn_traffis_open_network_monitor_key),
				DEFAULT_NETWORK_MONITOR_ENABLED);

		this.xuanfuchuangEnabled = prefs.getBoolean(
				"kn_traffis_xuanfuchuang_key", false); // Note: uses hardcoded
														// key

		this.trayMonitorEnabled = prefs.getBoolean(
				context.getString(R.string.kn_traffis_open_monitor_tray_key),
				DEFAULT_TRAY_MONITOR_ENABLED);

		this.overflowTipEnabled = prefs
				.getBoolean(
						context
								.getString(R.string.kn_traffis_open_traffic_overflow_tip_key),
						DEFAULT_OVERFLOW_TIP_ENABLED);

		this.monthlyLimit = prefs.getLong(
				context.getString(R.string.kn_traffis_monthly_limit_value_key),
				DEFAULT_MONTHLY_LIMIT_BYTES);

		this.billingStartDay = prefs.getInt(
				context.getString(R.string.kn_traffis_billing_start_date_key),
				DEFAULT_BILLING_DAY);

		this.lastWarningUpTime = prefs
				.getLong(
						context
								.getString(R.string.kn_traffis_last_warning_up_time_key),
						DEFAULT_TIME);

		this.usedTrafficThisMonth = prefs
				.getLong(
						context
								.getString(R.string.kn_traffis_custom_used_traffic_this_month_key),
						DEFAULT_USED_TRAFFIC);

		this.checkSmsSendDate = prefs.getLong(
				context.getString(R.string.kn_traffis_check_sms_senddate),
				DEFAULT_SMS_SEND_DATE);

		this.iccid = prefs.getString(
				context.getString(R.string.kn_traffis_iccid_key), "");

		this.leftTrafficTip = prefs.getLong(
				context.getString(R.string.kn_traffis_left_traffic_tip_key),
				DEFAULT_LEFT_TRAFFIC_TIP_BYTES);

		this.dayTrafficTip = prefs.getLong(
				context.getString(R.string.kn_traffis_day_traffic_tip_key),
				DEFAULT_DAY_TRAFFIC_TIP);

		this.statisticsDate = prefs
				.getLong(
						context
								.getString(R.string.kn_traffis_soft_statistics_date_key),
						DEFAULT_TIME);

		// Zero means no date was stored, so the current time is taken and saved at once, which
		// keeps it fixed across later loads.
		if (this.statisticsDate == 0L) {
			this.statisticsDate = System.currentTimeMillis();
			saveSetting(context,
					R.string.kn_traffis_soft_statistics_date_key);
		}
	}

	/**
	 * Writes only the one field chosen by the resource id, under the same key loadSettings reads;
	 * an id matching no case still commits an empty edit. commit writes synchronously on the
	 * calling thread.
	 */
	public final void saveSetting(Context context, int key) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();

		switch (key) {
		case R.string.kn_traffis_open_network_monitor_key:
			editor.putBoolean(
					context
							.getString(R.string.kn_traffis_open_network_monitor_key),
					this.networkMonitorEnabled);
			break;
		case R.string.kn_traffis_open_monitor_tray_key:
			editor.putBoolean(
					context.getString(R.string.kn_traffis_open_monitor_tray_key),
					this.trayMonitorEnabled);
			break;
		case R.string.kn_traffis_open_traffic_overflow_tip_key:
			editor.putBoolean(
					context
							.getString(R.string.kn_traffis_open_traffic_overflow_tip_key),
					this.overflowTipEnabled);
			break;
		case R.string.kn_traffis_monthly_limit_value_key:
			editor.putLong(
					context.getString(R.string.kn_traffis_monthly_limit_value_key),
					this.monthlyLimit);
			break;
		case R.string.kn_traffis_billing_start_date_key:
			editor.putInt(
					context.getString(R.string.kn_traffis_billing_start_date_key),
					this.billingStartDay);
			break;
		case R.string.kn_traffis_left_traffic_tip_key:
			editor.putLong(
					context.getString(R.string.kn_traffis_left_traffic_tip_key),
					this.leftTrafficTip);
			break;
		case R.string.kn_traffis_day_traffic_tip_key:
			editor.putLong(
					context.getString(R.string.kn_traffis_day_traffic_tip_key),
					this.dayTrafficTip);
			break;
		case R.string.kn_traffis_soft_statistics_date_key:
			editor.putLong(
					context
							.getString(R.string.kn_traffis_soft_statistics_date_key),
					this.statisticsDate);
			break;
		case R.string.kn_traffis_last_warning_up_time_key:
			editor
					.putLong(
							context
									.getString(R.string.kn_traffis_last_warning_up_time_key),
							this.lastWarningUpTime);
			break;
		case R.string.kn_traffis_custom_used_traffic_this_month_key:
			editor
					.putLong(
							context
									.getString(R.string.kn_traffis_custom_used_traffic_this_month_key),
							this.usedTrafficThisMonth);
			break;
		case R.string.kn_traffis_check_sms_senddate:
			editor.putLong(
					context.getString(R.string.kn_traffis_check_sms_senddate),
					this.checkSmsSendDate);
			break;
		case R.string.kn_traffis_iccid_key:
			editor.putString(
					context.getString(R.string.kn_traffis_iccid_key),
					this.iccid);
			break;
		case R.string.kn_traffis_xuanfuchuang_key:
			editor.putBoolean(
					context.getString(R.string.kn_traffis_xuanfuchuang_key),
					this.xuanfuchuangEnabled);
		}
		editor.commit();
	}

	/**
	 * Clamps the day to 1..31, so 0 becomes 1 and 45 becomes 31; it does not persist, so call
	 * saveSetting with the billing start date key afterwards.
	 */
	public final void setBillingStartDay(int day) {
		this.billingStartDay = Math.min(31, Math.max(1, day));
	}

	private void setUsedTraffic(long bytes) {
		this.usedTrafficThisMonth = bytes;
	}

	/**
	 * Returns local midnight of the day on which the cycle containing date began. The billing day
	 * is capped at the length of date's month. If it still falls after date's day, the cycle began
	 * last month, capped again at that month's length. For example, billing day 31 and 15 March of
	 * a non-leap year gives 28 February; billing day 10 and 20 March gives 10 March.
	 */
	public final long getCycleStart(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(date.getYear() + 1900, date.getMonth(), 1);
		// This is the length of date's month.
		int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		int billingDay = Math.min(Math.max(1, this.billingStartDay), maxDay);
		cal.clear();
		if (billingDay > date.getDate()) {
			cal.set(date.getYear() + 1900, date.getMonth(), 1);
			// Stepping back one day from the 1st lands on the previous month's last day, which
			// also carries January back into December of the prior year.
			cal.add(Calendar.DAY_OF_MONTH, -1);
			cal.set(Calendar.DAY_OF_MONTH, Math.min(cal.getActualMaximum(Calendar.DAY_OF_MONTH), billingDay));
		} else {
			cal.set(date.getYear() + 1900, date.getMonth(), billingDay);
		}
		return cal.getTimeInMillis();
	}

	/**
	 * getTimezoneOffset is in minutes and is negative east of UTC, so subtracting it shifts the
	 * time to local wall-clock time before truncating to whole days. The offset is not taken back
	 * out afterwards. For example, at UTC+8, 72,000,000 ms becomes 100,800,000, which is day 1,
	 * giving 86,400,000.
	 */
	public static long toDayStart(long timeMillis) {
		Date date = new Date(timeMillis);
		long localTime = timeMillis - date.getTimezoneOffset()
				* ONE_MINUTE_MS;
		long daysSinceEpoch = localTime / ONE_DAY_MS;
		return daysSinceEpoch * ONE_DAY_MS;
	}

	public static boolean isMonthlyLimitSet(Context context) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		String key = context
				.getString(R.string.kn_traffis_monthly_limit_value_key);
		// True as soon as any value is stored under the key, even one equal to the default; a
		// stored value of -1 reads as unset. It reads preferences directly and ignores the
		// instance's monthlyLimit, which falls back to the default.
		return prefs.getLong(key, NO_VALUE_SENTINEL) != NO_VALUE_SENTINEL;
	}

	private TrafficConfig() {
	}

	private TrafficConfig(Context context) {
		loadSettings(context);
	}

	/**
	 * Returns local midnight of the day the next cycle begins. If the capped billing day is after
	 * date's day, the end falls this month; otherwise it falls next month, on the billing day
	 * capped to that month's length. For example, billing day 31 and 31 January gives 28 February
	 * in a non-leap year; billing day 10 and 5 March gives 10 March.
	 */
	public final long getCycleEnd(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(date.getYear() + 1900, date.getMonth(), 1);
		int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		int billingDay = Math.min(Math.max(1, this.billingStartDay), maxDay);
		cal.clear();
		if (billingDay > date.getDate()) {
			cal.set(date.getYear() + 1900, date.getMonth(), billingDay);
		} else {
			// A month value of 12 is accepted by the lenient calendar and rolls over into January
			// of the next year.
			cal.set(date.getYear() + 1900, date.getMonth() + 1, 1);
			cal.set(
					Calendar.DAY_OF_MONTH,
					Math.min(Math.max(1, this.billingStartDay), cal
							.getActualMaximum(Calendar.DAY_OF_MONTH)));
		}
		return cal.getTimeInMillis();
	}
}
