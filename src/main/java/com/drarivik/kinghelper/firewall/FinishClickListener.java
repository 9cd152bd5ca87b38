/*
 * Closes the number list activity when the dialog button it is attached to is pressed.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

final class FinishClickListener implements DialogInterface.OnClickListener {
    final IpDialNoUseNumberListActivity activity;

    FinishClickListener(IpDialNoUseNumberListActivity ipdialnouselistactivity) {
        this.activity = ipdialnouselistactivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
