package com.ixvatra.security.traffic;

import android.content.Intent;
import android.view.View;

/**
 * Setting button of the over-limit warning: opens the traffic settings and closes the dialog.
 */
final class SettingButtonListener implements View.OnClickListener {
	final TrafficWarningDialog dialog;

	SettingButtonListener(TrafficWarningDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.startActivity(new Intent(dialog, TrafficSettingActivity.class));
		dialog.finish();
	}
}
