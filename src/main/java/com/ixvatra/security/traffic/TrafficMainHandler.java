/*
 * Ends the activity's loading state: every message dismisses the loading dialog, and a what of 0
 * also shows a long parse-failure toast. The handler runs on the looper of the thread that built
 * it.
 */
package com.ixvatra.security.traffic;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;

final class TrafficMainHandler extends Handler {
	final TrafficMainActivity activity;

	TrafficMainHandler(TrafficMainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		activity.loadingDialog.dismiss();
		if (msg.what == 0) {
			Toast
					.makeText(
							activity,
							R.string.kn_traffic_auto_download_parse_sms_failed,
							Toast.LENGTH_LONG).show();
		}
	}
}
