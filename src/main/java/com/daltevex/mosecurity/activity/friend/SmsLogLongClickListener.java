package com.daltevex.mosecurity.activity.friend;

import android.view.View;
import android.widget.AdapterView;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * Opens the per-message options dialog on long press.
 */
final class SmsLogLongClickListener implements AdapterView.OnItemLongClickListener {
	
	private final PeopleSmsLogActivity activity;
	
	SmsLogLongClickListener(PeopleSmsLogActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onItemLongClick(
		AdapterView<?> parent, View view, int position, long id) {
		// The position is stored first so the options dialog can look up the pressed row when it
		// is answered.
		activity.selectedPosition = position;
		activity.showDialog(R.array.people_sms_options_values);
		// Returning true consumes the long press, so no plain click fires afterwards.
		return true;
	}
	
}
