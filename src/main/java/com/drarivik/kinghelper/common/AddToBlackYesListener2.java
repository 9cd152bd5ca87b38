/*
 * Handles the positive button of the detail list's add-to-blacklist prompt. It shows the report
 * result, has the activity add the conversation's address to the blacklist, then saves true in the
 * default shared preferences as the answer.
 */
package com.drarivik.kinghelper.common;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The detail list's twin of AddToBlackYesListener: blacklists the conversation's address.
 */
final class AddToBlackYesListener2
        implements DialogInterface.OnClickListener {

    AddToBlackYesListener2(SmsScanResultDetailListActivity activity) {
    	this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	activity.showReportResult();
    	activity.addAddressToBlacklist();

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity)
                .edit();
        // Same key as the no-button listener, which stores false, so the preference always holds
        // the last answer given; commit() is synchronous.
        editor.putBoolean(SmsScanResultDetailListActivity.PREF_KEY_ADD_TO_BLACK_DIALOG_STATUS, true);
        editor.commit();
    }
    final SmsScanResultDetailListActivity activity;
}
