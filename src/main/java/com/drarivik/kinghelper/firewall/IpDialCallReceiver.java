package com.drarivik.kinghelper.firewall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltevex.mosecurity.activity.IpDialDialogActivity;
import com.daltevex.mosecurity.model.PhoneNumber;
import com.drarivik.kinghelper.util.AddressUtils;
import com.ixvatra.security.AppSettings;

/**
 * IP dial for outgoing calls: a long-distance number (trunk prefix 0) is dialled with the IP
 * prefix, unless it is a number or in an area left out or in the local area. While IP dial is
 * closed and its set-up was not turned down, the call is dialled as typed and the set-up is
 * offered (IpDialDialogActivity).
 */
public class IpDialCallReceiver extends BroadcastReceiver {
	private static final String OTHER_HEADER = "他のIP番号";

	@Override
	public void onReceive(Context context, Intent intent) {
		String number = getResultData();
		// Only numbers with the trunk prefix 0 count as long distance. A null result data, or any
		// other number, leaves the call untouched.
		if (number == null || !number.startsWith("0")) {
			return;
		}
		// IpDialPrefs gets its context before any value is read from it below.
		IpDialPrefs.setContext(context);
		// While IP dial is closed no prefix is added. The offer is shown unless it was declined,
		// and the call goes out as typed.
		if (IpDialSettingsActivity.TYPE_CLOSED.equals(IpDialPrefs.getIpDialType(IpDialSettingsActivity.TYPE_CLOSED))) {
			if (!AppSettings.getInstance(context).isIpDialDeclined()) {
				// A receiver's context is not an activity, so the activity needs
				// FLAG_ACTIVITY_NEW_TASK to start.
				context.startActivity(new Intent(context, IpDialDialogActivity.class)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
			return;
		}
		String prefix = IpDialPrefs.getIpDialHeader("");
		// The OTHER_HEADER entry stands for the custom prefix, which is kept in its own setting.
		if (OTHER_HEADER.equals(prefix)) {
			prefix = IpDialPrefs.getIpDialHeaderCustom("");
		}
		if (prefix.length() == 0 || isLeftOut(number)) {
			return;
		}
		// For example, prefix "123" and number "0201234567" give "1230201234567".
		setResultData(prefix + number);
	}

	/** The number is on the left-out list, or its region is the local area or the area left out. */
	static boolean isLeftOut(String number) {
		// Entries are "number:name". Only the part before the first colon is compared, against the
		// normalized dialled number.
		for (String entry : IpDialPrefs.getNoUseNumber().split(";")) {
			if (entry.length() > 0 && entry.substring(0, entry.indexOf(':')).equals(AddressUtils.normalize(number))) {
				return true;
			}
		}
		String region = new PhoneNumber(number).getLocation();
		// Without a known region, only the number list can leave a call out.
		if (region == null) {
			return false;
		}
		String local = IpDialPrefs.getLocalProvinceCity("");
		String area = IpDialPrefs.getNoUseProvince("");
		String city = IpDialPrefs.getNoUseCity("");
		// Each setting counts only when it is non-empty, and it matches when the region text
		// contains it.
		return local.length() > 0 && region.contains(local)
				|| area.length() > 0 && region.contains(area)
				|| city.length() > 0 && region.contains(city);
	}
}
