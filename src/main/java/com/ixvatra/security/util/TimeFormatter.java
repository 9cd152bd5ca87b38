package com.ixvatra.security.util;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * 类说明：记录时间的显示格式 <br>
 */
public final class TimeFormatter {
	private TimeFormatter() {
	}

	/**
	 * 描述：今天的时间只显示时刻，其他显示日期和时刻
	 * 
	 * @param millis
	 *            时间（毫秒）
	 * @param context
	 *            上下文
	 * @return 显示文字
	 */
	public static CharSequence format(final long millis, final Context context) {
		int flags = DateUtils.FORMAT_SHOW_TIME;
		// Only today shows the time alone. Any other day, past or future, also shows the date.
		if (!DateUtils.isToday(millis)) {
			flags |= DateUtils.FORMAT_SHOW_DATE;
		}
		return DateUtils.formatDateTime(context, millis, flags);
	}
}
