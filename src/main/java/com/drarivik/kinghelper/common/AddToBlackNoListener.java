/*
 * Handles the negative button of the add-to-blacklist dialog. It shows the report toast and clears
 * the row selection without touching any list. It then stores false under the status preference,
 * so later reports skip blacklisting while the dialog is suppressed.
 */
package com.drarivik.kinghelper.common;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

final class AddToBlackNoListener
        implements DialogInterface.OnClickListener {

    AddToBlackNoListener(SmsScanResultrListActivity activity) {
    	this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	activity.showReportToast();

    	activity.adapter.clearSelection();

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
        		activity).edit();
        editor.putBoolean(SmsScanResultrListActivity.PREF_ADD_TO_BLACK_STATUS, false);
        editor.commit();
    }
    final SmsScanResultrListActivity activity;
}
