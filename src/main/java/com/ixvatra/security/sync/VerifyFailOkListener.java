/*
 * Click listener that opens LoginAct from the context it was built with. It ignores which button
 * was clicked and which dialog it belongs to, so it works for any button it is set on.
 */
package com.ixvatra.security.sync;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.ixvatra.security.sync.ui.LoginAct;

/**
 * OK of the verify-failed dialog: opens the login screen.
 */
final class VerifyFailOkListener implements DialogInterface.OnClickListener {
	private final Context context;

	VerifyFailOkListener(final Context context) {
		this.context = context;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		context.startActivity(new Intent(context, LoginAct.class));
	}
}
