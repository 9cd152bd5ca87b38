/*
 * Handles the positive button of the used-traffic dialog. It parses the typed number and stores it
 * as this month's used bytes in the shared TrafficConfig. It then records it through SimInfoReader
 * with the current cycle start and time, refreshes the activity, and confirms with a toast.
 */
package com.ixvatra.security.traffic;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;

import java.util.Date;

final class TrafficLimitDialogListener implements DialogInterface.OnClickListener {
	final TrafficMainActivity activity;

	TrafficLimitDialogListener(TrafficMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Log.v("positivebutton", "positive button is pressed");

		EditText editText = (EditText) activity.usedTrafficInputView
				.findViewById(R.id.traffic_limit_edit_text);
		String inputStr = editText.getText().toString();

		// Empty or non-numeric input leaves the setting unchanged.
		if (!inputStr.equals("")) {
			TrafficConfig config = TrafficConfig.getInstance(activity);

			float inputValue;
			try {
				inputValue = Float.valueOf(inputStr);
			} catch (NumberFormatException e) {
				return;
			}
			// Multiplying by 1024 three times and dividing once scales by 1024 × 1024, so the
			// input is taken as megabytes; for example, 1.5 gives 1,572,864 bytes.
			long usedTraffic = (long) (inputValue * 1024.0F * 1024.0F * 1024.0F / 1024.0F);
			config.usedTrafficThisMonth = usedTraffic;
			config.saveSetting(activity,
							R.string.kn_traffis_custom_used_traffic_this_month_key);

			Date now = new Date();
			// The cycle start comes from the billing day in the same config, so recordUsedTraffic
			// gets the window from cycle start to now.
			long cycleStart = config.getCycleStart(now);
			SimInfoReader.recordUsedTraffic(activity,
					config.usedTrafficThisMonth, cycleStart, now.getTime());

			activity.refreshData();
			Toast.makeText(activity,
							R.string.kn_traffic_used_this_month_checked, Toast.LENGTH_LONG).show();
		}
	}
}
