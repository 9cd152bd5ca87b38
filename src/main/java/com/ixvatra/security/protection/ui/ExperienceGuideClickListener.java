/*
 * Dialog listener that sends the user into the protection setup guide at the right step: the
 * password step when no security password is stored, otherwise the emergency-contact step.
 */
package com.ixvatra.security.protection.ui;

import android.content.DialogInterface;
import android.content.Intent;

final class ExperienceGuideClickListener implements DialogInterface.OnClickListener {
	final PreventTheftExperienceInfoActivity activity;
	ExperienceGuideClickListener(PreventTheftExperienceInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// getSecurityPassword returns the stored MD5 hex or null, so null here means no password
		// has been saved yet.
		if (PreventTheftPrefs.getSecurityPassword(activity)==null) {
			activity.startActivity(new Intent(activity, PreventTheftGuideActivity.class));
		} else {
			activity.startActivity(new Intent(activity, PreventTheftGuideECActivity.class));
		}
	}
}
