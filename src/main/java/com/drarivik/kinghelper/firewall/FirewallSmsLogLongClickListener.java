/*
 * Long-pressing a log row opens a menu of actions for that message, chosen by its logtype. WAP
 * push records get the WAP push action list with the offset of any link. All others get the SMS
 * list with the sender address. The chosen item is handled by FirewallSmsWapPushMenuListener or
 * FirewallSmsMenuListener, which reach the activity through this listener.
 */
package com.drarivik.kinghelper.firewall;

import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.drarivik.kinghelper.firewall.constants.FirewallLogDb;
import com.ikingsoftjp.mguardprooem1.R;

/**
 *  长按触发，判断是否是wap_push类型
 * 
 */
final class FirewallSmsLogLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final FirewallSmsLogListActivity activity;
	
	FirewallSmsLogLongClickListener(final FirewallSmsLogListActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(final AdapterView parent, final View view, final int position, final long rowid) {
		
		// The item is a cursor moved to the pressed row, so columns are read by name; a missing
		// column gives index -1.
		final Cursor cur = (Cursor)parent.getItemAtPosition(position);
		final long smsId = cur.getLong(cur.getColumnIndex("_id"));
		
		final String address = cur.getString(cur.getColumnIndex("address"));
		final String msgBody = cur.getString(cur.getColumnIndex("body"));
		final int msgType = cur.getInt(cur.getColumnIndex("logtype"));
		final String[] smsActions = this.activity.getResources().getStringArray(
				R.array.firewall_log_sms_detail_more_select_items);
		final String[] wapPushActions = this.activity.getResources().getStringArray(
				R.array.firewall_log_wappush_detail_more_select_items);
		if (msgType == FirewallLogDb.TYPE_WAP_PUSH) {
			// wap_push短信
			final int linkindex = msgBody.indexOf("http://");
			final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
			builder.setTitle("操作");
			builder.setItems(wapPushActions, new FirewallSmsWapPushMenuListener(this, linkindex, smsId, msgBody));
			builder.create().show();
		} else {
			// 普通短信
			final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
			builder.setTitle("操作");
			builder.setItems(smsActions, new FirewallSmsMenuListener(this, smsId, address, msgBody));
			builder.create().show();
		}
		// false leaves the long press unconsumed.
		return false;
	}
}
