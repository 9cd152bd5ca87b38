/*
 * Runs whenever the detail list's add-to-blacklist dialog closes, whichever way it is closed. It
 * saves the inverse of the checkbox as the show-again flag, so a ticked box stores false.
 */
package com.drarivik.kinghelper.common;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

/**
 * The detail list's twin of DialogDismissListener: a ticked box stops the prompt.
 */
final class DialogDismissListener2
        implements DialogInterface.OnDismissListener {

    DialogDismissListener2(SmsScanResultDetailListActivity activity, CheckBox checkBox) {
    	this.activity = activity;
    	this.checkBox = checkBox;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putBoolean(SmsScanResultDetailListActivity.PREF_KEY_SHOW_ADD_TO_BLACK_DIALOG, !checkBox.isChecked());
        editor.commit();
    }
    final SmsScanResultDetailListActivity activity;
    final CheckBox checkBox;
}
