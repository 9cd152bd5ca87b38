/*
 * Handles the positive button of the add-to-blacklist dialog. It shows the report toast,
 * blacklists the addresses of the selected rows and clears the selection. It then stores true as
 * the answer reused while the dialog is suppressed.
 */
package com.drarivik.kinghelper.common;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

final class AddToBlackYesListener
        implements DialogInterface.OnClickListener {

    AddToBlackYesListener(SmsScanResultrListActivity activity) {
    	this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	activity.showReportToast();

        // The addresses must be read before clearSelection empties the checked positions they come
        // from.
        ArrayList addresses = activity.getSelectedAddresses();
        activity.addAddressesToLists(addresses);
        activity.adapter.clearSelection();

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity)
                .edit();
        editor.putBoolean(SmsScanResultrListActivity.PREF_ADD_TO_BLACK_STATUS, true);
        editor.commit();
    }
    final SmsScanResultrListActivity activity;
}
