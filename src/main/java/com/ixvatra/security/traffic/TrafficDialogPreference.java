/*
 * Extends MyDialogPreference, built in code with no attribute set, and keeps the
 * TrafficSettingActivity passed in beside its context.
 */
package com.ixvatra.security.traffic;

import android.content.Context;

import com.ixvatra.security.util.MyDialogPreference;

final class TrafficDialogPreference extends MyDialogPreference {
	final TrafficSettingActivity activity;

	TrafficDialogPreference(TrafficSettingActivity activity, Context context) {
		super(context, null);
		this.activity = activity;
	}
}
