/*
 * Handles the confirm button of a call-log delete dialog: it deletes the row whose id the view
 * holder carries, requeries the adapter's cursor, clears the selection, refreshes the empty view
 * and shows a toast.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;
import android.widget.Toast;

import com.drarivik.kinghelper.firewall.constants.FirewallLogDb;
import com.ikingsoftjp.mguardprooem1.R;

/**
 * Deletes the confirmed call-log row, then refreshes the list.
 */
final class LogItemDeleteListener implements DialogInterface.OnClickListener {

	final LogCursorAdapter adapter;
	final LogItemViewHolder holder;

	LogItemDeleteListener(LogCursorAdapter adapter, LogItemViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		FirewallLogDb.deleteLogs(new int[] {holder.logId}, null);
		// Requerying before the empty-view refresh lets that check see the deleted row gone.
		adapter.getCursor().requery();
		adapter.clearSelection();
		adapter.activity.refreshEmptyView();
		Toast.makeText(adapter.activity, R.string.firewall_log_detail_delete_success, Toast.LENGTH_SHORT).show();
	}
}
