/*
 * On a long press in the intercepted-call log list, reads the row's _id and number from the
 * cursor. It picks one of two action lists depending on whether the number is empty, and shows
 * them in a dialog. Clicks in that dialog go to a CallLogActionListener carrying the same number
 * and row id.
 */
package com.drarivik.kinghelper.firewall;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import com.ikingsoftjp.mguardprooem1.R;

final class CallLogLongClickListener implements OnItemLongClickListener {
	// FirewallCallLogListActivity对象
	final FirewallCallLogListActivity activity;

	/**
	 * 拦截记录列表中长按某个条目时，弹出操作对话框<br>
	 * 
	 * 号码为空时使用隐藏号码的操作列表
	 * 
	 * @param activity
	 */
	CallLogLongClickListener(FirewallCallLogListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView adapterView,
			View view, int position, long id) {
		// The adapter item is the Cursor moved to this position, so the columns read next belong
		// to the pressed row.
		Cursor cursor = (Cursor) adapterView.getItemAtPosition(position);
		long rowId = cursor.getLong(cursor.getColumnIndex("_id"));

		String number = cursor.getString(cursor.getColumnIndex("number"));
		// 是否为拦截号码
		String[] operations = null;
		if (TextUtils.isEmpty(number)) {
			operations = activity
					.getResources()
					.getStringArray(
							R.array.firewall_log_tell_detail_more_select_items_hide_number);
		} else {
			operations = activity.getResources().getStringArray(
					R.array.firewall_log_tell_detail_more_select_items);
		}
		AlertDialog.Builder dialogBuilder = new Builder(activity);
		dialogBuilder.setTitle("操作");
		dialogBuilder.setItems(operations, new CallLogActionListener(this,number,
				rowId));
		dialogBuilder.create().show();
		// Returning false reports the long press as not consumed, even though the dialog has
		// already been shown.
		return false;
	}

}
