/*
 * Confirm button for batch deletion. It deletes the ticked log records using the activity's
 * selection clause, then refreshes the list and clears every tick. When no rows remain it falls
 * back to the empty-list view.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.drarivik.kinghelper.firewall.constants.FirewallLogDb;
import com.ikingsoftjp.mguardprooem1.R;

/**
 * 批量删除勾选的短信
 */
final class FirewallSmsLogDeleteAllListener implements DialogInterface.OnClickListener {
	
	final FirewallSmsLogListActivity activity;
	
	FirewallSmsLogDeleteAllListener(final FirewallSmsLogListActivity activity) {
		
		this.activity = activity;
	}
	
	// 删除勾选项
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		
		// 删除
		final String delete = this.activity.getDeleteSelection();
		Log.e("FirewallSmsLogListActivity", "delete=" + delete);
		// The clause from getDeleteSelection is passed with no arguments, so it must be complete
		// on its own.
		FirewallLogDb.delete(delete, null);
		
		// 刷新列表并重置勾选状态
		this.activity.adapter.getCursor().requery();
		this.activity.setListAdapter(this.activity.adapter);
		this.activity.adapter.unselectAll();
		this.activity.selectAllCheckBox.setChecked(false);
		// The count is read after requery, so it reflects the rows left after the delete.
		if (this.activity.adapter.getCount() <= 0) {
			// 启动空列表
			this.activity.hasRecords = false;
			this.activity.initList();
		}
		this.activity.adapter.notifyDataSetChanged();
		// The success toast is shown whatever the delete returned.
		Toast.makeText(this.activity, R.string.firewall_log_detail_delete_success, Toast.LENGTH_SHORT).show();
	}
}
