/*
 * Confirm button for deleting one log record by id, reporting success or failure from the number
 * of rows removed, then refreshing the list.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;
import android.widget.Toast;

import com.drarivik.kinghelper.firewall.constants.FirewallLogDb;
import com.ikingsoftjp.mguardprooem1.R;

/**
 * 单条短息删除
 */
final class FirewallSmsLogDeleteListener implements DialogInterface.OnClickListener {
	
	final FirewallSmsLogListActivity activity;
	final long id;
	
	FirewallSmsLogDeleteListener(final FirewallSmsLogListActivity activity, final long id) {
		
		this.activity = activity;
		this.id = id;
	}
	
	// 删除一条
	@Override
	public void onClick(final DialogInterface dialog, final int whichButton) {
		
		FirewallLogDb.init(this.activity);
		// The id is narrowed to int for deleteById; a count of 0 shows the failure toast.
		final int count = FirewallLogDb.deleteById((int)this.id);
		Toast.makeText(this.activity,
				count > 0 ? R.string.firewall_log_detail_delete_success : R.string.firewall_log_detail_delete_failre,
				Toast.LENGTH_SHORT).show();
		// requery refreshes the adapter's cursor before initList rebuilds the screen.
		this.activity.adapter.getCursor().requery();
		this.activity.initList();
	}
}
