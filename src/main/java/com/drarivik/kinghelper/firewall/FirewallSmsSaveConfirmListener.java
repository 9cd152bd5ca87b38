/*
 * Confirm button that restores a logged message by passing the number and text captured at
 * construction to FirewallSmsLogListActivity.restoreSms with the stored context; the dialog and
 * button index are not used.
 */
package com.drarivik.kinghelper.firewall;

import android.content.Context;
import android.content.DialogInterface;

final class FirewallSmsSaveConfirmListener implements DialogInterface.OnClickListener {
	final Context context;
	final String number;
	final String message;
	
	FirewallSmsSaveConfirmListener(final Context context, final String number, final String message) {
		
		this.context = context;
		this.number = number;
		this.message = message;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int whichButton) {
		
		FirewallSmsLogListActivity.restoreSms(this.context, this.number, this.message);
	}
}
