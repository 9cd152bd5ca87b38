/*
 * Select-all checkbox handler: after the click, the box's state decides whether the activity's
 * adapter ticks every log row or clears every tick.
 */
package com.drarivik.kinghelper.firewall;

import android.view.View;

final class FirewallSmsLogToggleClickListener implements View.OnClickListener {
	
	final FirewallSmsLogListActivity activity;
	
	FirewallSmsLogToggleClickListener(final FirewallSmsLogListActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
		
		if (this.activity.selectAllCheckBox.isChecked()) {
			this.activity.adapter.selectAll();
		} else {
			this.activity.adapter.unselectAll();
		}
	}
}
