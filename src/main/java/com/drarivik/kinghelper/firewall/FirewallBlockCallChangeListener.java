/*
 * Turns a toggle of the call-blocking checkbox into a service-code dial. It picks one of four tel:
 * URIs from the box's current state and the activity's isCdma flag. It then passes that choice to
 * the activity's confirmation dialog.
 */
package com.drarivik.kinghelper.firewall;

import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

final class FirewallBlockCallChangeListener implements Preference.OnPreferenceChangeListener
{
	
	final FirewallSettingsBlockActivity activity;
	
	FirewallBlockCallChangeListener(final FirewallSettingsBlockActivity activity)
	{
		
		this.activity = activity;
	}
	
	@Override
	public boolean onPreferenceChange(final Preference preference, final Object newValue)
	{
		
		final CheckBoxPreference checkBoxPreference = (CheckBoxPreference)preference;
		// The listener runs before the framework applies newValue, so this reads the state from
		// before the click.
		final boolean checked = checkBoxPreference.isChecked();
		Uri uri;
		// 根据当前状态和网络类型选择要拨打的服务代码
		if (checked)
		{
			if (this.activity.isCdma)
			{
				uri = Uri.parse("tel:*740");
			} else
			{
				uri = Uri.parse("tel:%2343%23");
			}
		} else
		{
			if (this.activity.isCdma)
			{
				uri = Uri.parse("tel:*74");
			} else
			{
				uri = Uri.parse("tel:*43%23");
			}
		}
		FirewallSettingsBlockActivity.showCallWaitingDialog(this.activity, checkBoxPreference, uri, checked);
		// Returning true lets the box flip now; the dialog's buttons later set its final state.
		return true;
	}
}
