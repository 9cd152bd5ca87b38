/*
 * Gives the dialog of a clicked nested preference screen the main background drawable; returning
 * false keeps the default click handling.
 */
package com.ixvatra.security.commumgr;

import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.Window;

import com.ikingsoftjp.mguardprooem1.R;

final class CommuMgrSettingClickListener implements
	Preference.OnPreferenceClickListener {

	final CommuMgrSettingActivity activity;
	
	CommuMgrSettingClickListener( CommuMgrSettingActivity a ) {
		activity = a;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		Window window = ((PreferenceScreen) preference).getDialog().getWindow();
		window.setBackgroundDrawableResource( R.drawable.kn_main_bg );
		return false;
	}
}
