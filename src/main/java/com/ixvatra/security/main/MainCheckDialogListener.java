/*
 * Dialog button handler that declines the cloud plan. It stores the choice not to show the prompt
 * again when the check box is ticked, and turns the plan off. It then shows dialog 10 if
 * DataVersionHolder has a dialog pending.
 */
package com.ixvatra.security.main;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import com.drarivik.kinghelper.firewall.FirewallSettings;
import com.ixvatra.security.download.DataVersionHolder;

final class MainCheckDialogListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;
    private final CheckBox checkBox;
    private final SharedPreferences preferences;

    MainCheckDialogListener(MainActivity a, CheckBox c, SharedPreferences pref) {
        activity = a;
        checkBox = c;
        preferences = pref;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        // Only a ticked box suppresses future prompts; otherwise the preference is left as it was.
        if (checkBox.isChecked())
        {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(MainActivity.PREF_SHOW_CLOUD_PLAN_DIALOG, false);
            editor.commit();
        }

        FirewallSettings.setJoinSecurityCloudPlan(false);
        if (DataVersionHolder.getInstance().isDialogPending()) {
            activity.showDialog(10);
        }
    }
}
