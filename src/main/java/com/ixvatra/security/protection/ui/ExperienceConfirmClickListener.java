/*
 * Dialog-button listener that starts a LocationInfoManager for the given phone number from
 * PreventTheftExperienceInfoActivity; the button index is ignored.
 */
package com.ixvatra.security.protection.ui;

import android.content.DialogInterface;

import com.ixvatra.security.protection.LocationInfoManager;

final class ExperienceConfirmClickListener implements DialogInterface.OnClickListener {
	final PreventTheftExperienceInfoActivity activity;
	/**
	 * Passed unchanged to LocationInfoManager on each click.
	 */
	final String phoneNumber;
	ExperienceConfirmClickListener(PreventTheftExperienceInfoActivity activity, String phoneNumber) {
		this.activity = activity;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		(new LocationInfoManager(activity, phoneNumber)).start();
	}
}
