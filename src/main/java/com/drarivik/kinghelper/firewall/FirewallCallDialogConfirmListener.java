/*
 * Confirm button for the call-blocking dialog: dials the chosen service URI with ACTION_CALL, then
 * leaves the checkbox opposite to the state it had before the click.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.CheckBoxPreference;

/**
 * 电话拦截设置对话框确定
 * 
 *
 */
final class FirewallCallDialogConfirmListener implements DialogInterface.OnClickListener
{
	
	final FirewallSettingsBlockActivity activity;
	final Uri uri;
	final boolean checked;
	final CheckBoxPreference preference;
	
	FirewallCallDialogConfirmListener(final FirewallSettingsBlockActivity activity, final Uri uri,
			final boolean checked, final CheckBoxPreference checkBoxPreference)
	{
		
		this.activity = activity;
		this.uri = uri;
		this.checked = checked;
		this.preference = checkBoxPreference;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int whichButton)
	{
		
		// ACTION_CALL places the call without showing the dialer first and needs the CALL_PHONE
		// permission; startActivity throws if no activity handles it.
		final Intent intent = new Intent(Intent.ACTION_CALL);
		intent.setData(this.uri);
		this.activity.startActivity(intent);
		
		// checked is the pre-click state, so setting its opposite keeps the new state; false
		// before the click becomes true.
		if (this.checked)
		{
			this.preference.setChecked(false);
		} else
		{
			this.preference.setChecked(true);
		}
	}
}
