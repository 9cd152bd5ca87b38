/*
 * Cancel button for the call-blocking confirmation: puts the checkbox back to the state it had
 * before the click.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;
import android.preference.CheckBoxPreference;

/**
 * 电话拦截设置对话框取消
 * 
 *
 */
final class FirewallCallDialogCancelListener implements DialogInterface.OnClickListener
{
	
	final FirewallSettingsBlockActivity activity;
	/**
	 * State read in onPreferenceChange before the framework flipped the box; restoring it undoes
	 * that flip, because cancelling dials nothing.
	 */
	final boolean checked;
	final CheckBoxPreference preference;
	
	FirewallCallDialogCancelListener(final FirewallSettingsBlockActivity activity, final boolean checked,
			final CheckBoxPreference preference)
	{
		
		this.activity = activity;
		this.checked = checked;
		this.preference = preference;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int whichButton)
	{
		
		if (this.checked)
		{
			this.preference.setChecked(true);
		} else
		{
			this.preference.setChecked(false);
		}
	}
}
