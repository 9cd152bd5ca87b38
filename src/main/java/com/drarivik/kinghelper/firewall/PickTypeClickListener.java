/*
 * Maps the tapped item of the number source dialog to an action.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;
import android.content.Intent;

import com.drarivik.kinghelper.common.NumberPickListActivity;

final class PickTypeClickListener implements DialogInterface.OnClickListener {
    final IpDialNoUseNumberListActivity activity;

    PickTypeClickListener(IpDialNoUseNumberListActivity ipdialnouselistactivity) {
        this.activity = ipdialnouselistactivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent;
        // Positions 0, 1 and 2 open NumberPickListActivity with a MIME type that selects messages,
        // the call log or contacts as the source. Each uses request code 1, so the picked number
        // comes back to the activity under that code. Position 3 opens dialog 8210, and any other
        // position is ignored.
        switch (i) {
            case 0:
                intent = new Intent(this.activity, NumberPickListActivity.class);
                intent.setType("vnd.android.cursor.dir/sms");
                this.activity.startActivityForResult(intent, 1);
                return;
            case 1:
                intent = new Intent(this.activity, NumberPickListActivity.class);
                intent.setType("vnd.android.cursor.dir/calls");
                this.activity.startActivityForResult(intent, 1);
                return;
            case 2:
                intent = new Intent(this.activity, NumberPickListActivity.class);
                intent.setType("vnd.android.cursor.dir/contact");
                this.activity.startActivityForResult(intent, 1);
                return;
            case 3:
                this.activity.showDialog(8210);
                return;
            default:
                return;
        }
    }
}
