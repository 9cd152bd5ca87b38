/*
 * Edits the night blocking window with two 24-hour TimePickers. onCreate loads the stored start
 * and end into them, and the OK button writes both back and closes the screen.
 */
package com.drarivik.kinghelper.firewall;

import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.main.BaseTitleActivity;

/**
 * The night window: start and end time, stored as minutes since midnight.
 */
public class FirewallSettingTimeLanjie extends BaseTitleActivity implements View.OnClickListener {

	private TimePicker startPicker;
	private TimePicker endPicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTitledContentView(savedInstanceState, R.layout.activity_firewall_time_window,
				R.string.firewall_settingsk_night_window);
		// FirewallSettings is given this activity as context before any of its getters or setters
		// run.
		FirewallSettings.setContext(this);
		startPicker = (TimePicker) findViewById(R.id.firewall_night_start_time);
		endPicker = (TimePicker) findViewById(R.id.firewall_night_end_time);
		setPicker(startPicker, FirewallSettings.getNightBlockStartTime());
		setPicker(endPicker, FirewallSettings.getNightBlockEndTime());
		findViewById(R.id.firewall_time_ok).setOnClickListener(this);
	}

	/**
	 * Splits minutes since midnight into hour and minute, e.g. 1350 gives 22 and 30.
	 */
	private static void setPicker(TimePicker picker, int minutes) {
		picker.setIs24HourView(Boolean.TRUE);
		picker.setCurrentHour(minutes / 60);
		picker.setCurrentMinute(minutes % 60);
	}

	@Override
	public void onClick(View v) {
		// Hour times 60 plus minute, e.g. 7:15 gives 435; an end earlier than the start is stored
		// as it is.
		FirewallSettings.setNightBlockStartTime(startPicker.getCurrentHour() * 60 + startPicker.getCurrentMinute());
		FirewallSettings.setNightBlockEndTime(endPicker.getCurrentHour() * 60 + endPicker.getCurrentMinute());
		finish();
	}
}
