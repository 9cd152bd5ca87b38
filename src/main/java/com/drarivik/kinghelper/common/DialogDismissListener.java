/*
 * Stores the inverse of the dialog checkbox under the show-dialog preference whenever the
 * add-to-blacklist dialog is dismissed, whichever button closed it.
 */
package com.drarivik.kinghelper.common;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

final class DialogDismissListener
        implements DialogInterface.OnDismissListener {

    DialogDismissListener(SmsScanResultrListActivity activity, CheckBox checkBox) {
    	this.activity = activity;
    	this.checkBox = checkBox;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

        SharedPreferences.Editor editor = prefs.edit();
        // A ticked box stores false; reportSelectedSms reads this key with a default of true, so
        // ticking it suppresses the dialog on later reports.
        editor.putBoolean(SmsScanResultrListActivity.PREF_ADD_TO_BLACK_DIALOG, !checkBox.isChecked());
        editor.commit();
    }
    final SmsScanResultrListActivity activity;
    final CheckBox checkBox;
}
