/*
 * Dialog button handler that accepts the cloud plan. It turns the plan on and records that the
 * prompt should not be shown again. It then shows dialog 10 when DataVersionHolder has a dialog
 * pending.
 */
package com.ixvatra.security.main;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.drarivik.kinghelper.firewall.FirewallSettings;
import com.ixvatra.security.download.DataVersionHolder;

final class MainPrivacyDialogListener implements DialogInterface.OnClickListener{
    
    private final MainActivity activity;
    private final SharedPreferences preferences;

    MainPrivacyDialogListener(MainActivity a, SharedPreferences pref){
	activity = a;
	preferences = pref;
    }

    public final void onClick(DialogInterface dialog, int which) {
	FirewallSettings.setJoinSecurityCloudPlan(true);
	SharedPreferences.Editor editor = preferences.edit();
	// Unlike the decline handler, this writes the preference without any check box deciding.
	editor.putBoolean(MainActivity.PREF_SHOW_CLOUD_PLAN_DIALOG, false);
	editor.commit();
	if (DataVersionHolder.getInstance().isDialogPending()) {
	    activity.showDialog(10);
	}
    }
}
