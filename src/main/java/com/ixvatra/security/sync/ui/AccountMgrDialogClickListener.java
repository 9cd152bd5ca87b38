/*
 * Dialog button handler that logs the account out through the owning AccountMgrAct, ignoring which
 * dialog and button index it is given.
 */
package com.ixvatra.security.sync.ui;

import android.content.DialogInterface;

final class AccountMgrDialogClickListener implements
		android.content.DialogInterface.OnClickListener {

	final AccountMgrAct activity;

	AccountMgrDialogClickListener(AccountMgrAct paramAccountMgrAct) {
		activity = paramAccountMgrAct;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		activity.logout();
	}
}
