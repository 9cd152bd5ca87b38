/*
 * Dialog click listener tied to an AccountMgrAct; it keeps the activity reference but takes no
 * action when any button is clicked.
 */
package com.ixvatra.security.sync.ui;

import android.content.DialogInterface;

final class AccountMgrClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialog, int which)
    {
        return;
    }

    AccountMgrClickListener(AccountMgrAct accountMgrAct)
    {
        super();
        activity = accountMgrAct;
    }

    final AccountMgrAct activity;
}
