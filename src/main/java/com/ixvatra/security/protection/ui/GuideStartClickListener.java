/*
 * Dialog listener that CommandSendClickListener uses when no emergency contact exists. It starts
 * the setup guide at the password step if no security password is stored, and at the
 * emergency-contact step otherwise.
 */
package com.ixvatra.security.protection.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * 远程控制设置
 * 
 *
 */
final class GuideStartClickListener implements DialogInterface.OnClickListener {
	final CommandSendClickListener commandListener;
	final Context context;

	GuideStartClickListener(CommandSendClickListener clistener,
			Context context) {
		this.commandListener = clistener;
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// Same routing rule as ExperienceGuideClickListener: a null stored password means the
		// password step comes first.
		if (PreventTheftPrefs.getSecurityPassword(context)==null) {
			context.startActivity(new Intent(context, PreventTheftGuideActivity.class));
		} else {
			context.startActivity(new Intent(context, PreventTheftGuideECActivity.class));
		}
	}
}
