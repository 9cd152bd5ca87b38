/*
 * On click, starts PreventTheftMainActivity from PreventTheftGuideCompleteActivity with an
 * explicit Intent; the completion screen is not finished here.
 */
package com.ixvatra.security.protection.ui;

import android.content.Intent;
import android.view.View;

final class MainNavClickListener implements View.OnClickListener {
	final PreventTheftGuideCompleteActivity activity;
	MainNavClickListener(PreventTheftGuideCompleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		final Intent intent = new Intent();
		intent.setClass(activity, PreventTheftMainActivity.class);
		activity.startActivity(intent);

	}
}
