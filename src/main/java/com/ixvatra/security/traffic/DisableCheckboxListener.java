/*
 * Dialog button handler that unchecks the optionCheckBox on the activity reached through its
 * owning MobileNetworkPreferenceListener, whatever button index is passed.
 */
package com.ixvatra.security.traffic;

import android.content.DialogInterface;

final class DisableCheckboxListener
	implements android.content.DialogInterface.OnClickListener
{
	
	final MobileNetworkPreferenceListener owner;
	
	DisableCheckboxListener(MobileNetworkPreferenceListener listener)
	{
		owner = listener;
	}
	
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		owner.activity.optionCheckBox.setChecked(false);
	}
}
