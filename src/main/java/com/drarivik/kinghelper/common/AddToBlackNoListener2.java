/*
 * Handles the negative button of the detail list's add-to-blacklist prompt. It shows the report
 * result through the activity, then saves in the default shared preferences that the answer was
 * no.
 */
package com.drarivik.kinghelper.common;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The detail list's twin of AddToBlackNoListener: no list is changed.
 */
final class AddToBlackNoListener2
        implements DialogInterface.OnClickListener {

    AddToBlackNoListener2(SmsScanResultDetailListActivity activity) {
    	this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	activity.showReportResult();

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
        		activity).edit();
        // False here and true in AddToBlackYesListener2 is the only record of which button was
        // pressed; commit() writes it before returning.
        editor.putBoolean(SmsScanResultDetailListActivity.PREF_KEY_ADD_TO_BLACK_DIALOG_STATUS, false);
        editor.commit();
    }
    final SmsScanResultDetailListActivity activity;
}
