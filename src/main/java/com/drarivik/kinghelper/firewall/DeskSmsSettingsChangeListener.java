/*
 * Accepts every change to the preference it is attached to, returning true so the framework stores
 * the new value unchanged.
 */
package com.drarivik.kinghelper.firewall;

import android.preference.Preference;

final class DeskSmsSettingsChangeListener implements Preference.OnPreferenceChangeListener
{
	
	final DeskSmsSettingsActivity activity;
	
	DeskSmsSettingsChangeListener(final DeskSmsSettingsActivity activity)
	{
		
		this.activity = activity;
	}
	
	@Override
	public boolean onPreferenceChange(final Preference preference, final Object newValue)
	{
		
		return true;
	}
}
