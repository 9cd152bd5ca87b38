/*
 * When a nested preference screen is clicked, gives the dialog it opens the app's main background
 * drawable.
 */
package com.ixvatra.security.commumgr;

import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.Window;

import com.ikingsoftjp.mguardprooem1.R;

final class CallLocateSettingClickListener implements Preference.OnPreferenceClickListener {

	final CallLocateSettingActivity activity;
	
	CallLocateSettingClickListener( CallLocateSettingActivity a ) {
		activity = a;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		Window window = ((PreferenceScreen) preference).getDialog().getWindow();
		window.setBackgroundDrawableResource( R.drawable.kn_main_bg );
		// Returning false leaves the click to the default handling, which keeps showing the
		// screen.
		return false;
	}
}
