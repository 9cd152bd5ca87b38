/*
 * Dialog button handler that sets the static TrafficSettingActivity.wirelessSettingsOpened flag
 * before starting the system wireless settings screen from the owner's activity, so the flag is
 * already true when that screen opens.
 */
package com.ixvatra.security.traffic;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class GoToWirelessSettingsListener
	implements android.content.DialogInterface.OnClickListener
{

	final MobileNetworkPreferenceListener owner;

	GoToWirelessSettingsListener(MobileNetworkPreferenceListener listener)
	{
		owner = listener;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		TrafficSettingActivity.wirelessSettingsOpened = true;
		owner.activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
