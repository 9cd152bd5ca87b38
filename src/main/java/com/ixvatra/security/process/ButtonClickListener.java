/*
 * A click listener that finishes the auto-start activity it was given, whichever view is clicked.
 */
package com.ixvatra.security.process;

import android.view.View;

/**
 * Closes the auto-start list.
 */
final class ButtonClickListener implements View.OnClickListener {
	final AutoStartActivity activity;

	ButtonClickListener(AutoStartActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
