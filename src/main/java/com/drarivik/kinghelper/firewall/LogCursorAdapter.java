/*
 * Binds intercepted-call log rows to list items and tracks which positions are checked for bulk
 * actions. newView caches a LogItemViewHolder per view, and bindView fills it from the cursor,
 * including a location lookup. Checked state lives in checkedPositions, keyed by cursor position.
 * getCheckedLogIds maps those positions back to _id values.
 */
package com.drarivik.kinghelper.firewall;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.drarivik.kinghelper.firewall.constants.FirewallLogDb;
import com.drarivik.kinghelper.util.AddressUtils;
import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.location.PhoneLocation;
import com.ixvatra.security.util.AlertDialogBuilder;

import java.util.ArrayList;

final class LogCursorAdapter extends ResourceCursorAdapter implements
		OnClickListener, OnCheckedChangeListener {
	//话单和短信列表的Activity
	final FirewallCallLogListActivity activity;
	/**
	 * 选择条目、全选、重选时，需要的记录
	 */
	SparseBooleanArray checkedPositions = new SparseBooleanArray();
	
	public LogCursorAdapter(
			FirewallCallLogListActivity listActivity, Context context,
			Cursor cursor) {
		super(context, R.layout.list_item_firewall_log, cursor);
		this.activity = listActivity;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		LogItemViewHolder viewHolder = (LogItemViewHolder) view.getTag();
		String typeInfo = cursor.getString(cursor.getColumnIndex("firewall_log_description"));
		String description = FirewallLogDb.getDescription(context, typeInfo);
		String number = cursor.getString(cursor.getColumnIndex("number"));
		long date = cursor.getLong(cursor.getColumnIndex("date"));
		int logId = cursor.getInt(cursor.getColumnIndex("_id"));
		//通过号码获取归属地
		String location = FirewallListManager.getRuleLocation(AddressUtils.normalizeNumber(number));
		// A rule-specific location is preferred. Only when it is empty or null does the code fall
		// back to PhoneLocation, passing the unknown_location text as the default.
		if(TextUtils.isEmpty(location)){
			PhoneLocation phoneLocation = PhoneLocation.getInstance(context);
			String normalizedNumber = AddressUtils.normalizeNumber(number);
			String defaultLocation = activity.getString(R.string.unknown_location);
			location = phoneLocation.getLocation(normalizedNumber,defaultLocation);
		}
		viewHolder.location = location;
		String nameStr;
		// An empty number gets the location appended with no space or parentheses. Otherwise, for
		// example, number 5551234 with location X gives "5551234 (X)".
		if(TextUtils.isEmpty(number))	
		{
			nameStr = number+viewHolder.location;
		}else{
			nameStr = number+ " " + "("+viewHolder.location+")";
		}
        viewHolder.numberText.setText(nameStr);
		viewHolder.descriptionText.setText(description);
		viewHolder.dateText.setText(FirewallSmsLogListActivity.formatDate(date));
		if(activity.selectionMode)
		{
			viewHolder.dateText.setVisibility(View.GONE);
		}
		else
		{
			viewHolder.dateText.setVisibility(View.VISIBLE);
		}
		viewHolder.number = number;
		viewHolder.date = date;
		viewHolder.description = description;
		viewHolder.logId = logId;
		// This cursor position is the key onCheckedChanged uses in checkedPositions, so it is
		// refreshed on every bind as views are recycled.
		viewHolder.position = cursor.getPosition();
		viewHolder.checkBox.setTag(viewHolder);
		// The listener from an earlier bind is still attached, so setChecked can call
		// onCheckedChanged. Since the position was updated above, that call writes the stored
		// value back and may update the select-all box.
		viewHolder.checkBox.setChecked(checkedPositions.get(cursor.getPosition()));
		viewHolder.checkBox.setOnCheckedChangeListener(this);
		
		//显示、隐藏CheckBox
		if(activity.selectionMode)
		{
			//显示CheckBox
			viewHolder.checkBox.setVisibility(View.VISIBLE);
		}
		else
		{
			//隐藏CheckBox
			viewHolder.checkBox.setVisibility(View.GONE);	
		}
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View view = super.newView(context, cursor, parent);

		LogItemViewHolder viewHolder = new LogItemViewHolder();
		viewHolder.numberText = (TextView) view.findViewById(R.id.list_item_firewall_log_text1);
		viewHolder.descriptionText = (TextView) view.findViewById(R.id.list_item_firewall_log_text2);
		// The date text comes from the text4 id, and fourthText and container are never set here.
		viewHolder.dateText = (TextView) view.findViewById(R.id.list_item_firewall_log_text4);
		viewHolder.checkBox = (CheckBox) view.findViewById(R.id.list_item_firewall_log_checkbox);
		view.setTag(viewHolder);

		return view;
	}

	@Override
	public void onClick(View view) {
		LogItemViewHolder logItemViewHolder = (LogItemViewHolder) view.getTag();
		AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity, (byte) 0);
		alertDialogBuilder.setMessage(R.string.firewall_delete_dialog_title);
		String str = activity.getString(R.string.firewall_delete_dialog_message,"");
		alertDialogBuilder.setTitle(str);
		alertDialogBuilder.setNegativeButton(R.string.firewall_cancel,null);
		alertDialogBuilder.setPositiveButton(R.string.firewall_ok,
								new LogItemDeleteListener(this, logItemViewHolder));
		alertDialogBuilder.create().show();
	}

	/**
	 * Checking stores the position and ticks select-all once every row counts as selected.
	 * Unchecking removes the position and unticks select-all.
	 */
	@Override
	public void onCheckedChanged(CompoundButton v,boolean isChecked)
	{
		LogItemViewHolder viewHolder = (LogItemViewHolder) v.getTag();
		if(isChecked)
		{
			checkedPositions.put(viewHolder.position, true);
			if(activity.adapter.isAllSelected())
			{
				activity.selectAllBox.setChecked(true);
			}
		}
		else
		{
			checkedPositions.delete(viewHolder.position);
			if(activity.selectAllBox.isChecked())
			{
				activity.selectAllBox.setChecked(false);
			}
		}
	}
	
	/**
	 * Keeps only keys whose value is true, in the ascending key order SparseBooleanArray holds.
	 * For example, {0:true, 3:false, 5:true} gives [0, 5].
	 */
	public ArrayList getCheckedItems()
	{
		SparseBooleanArray positions = checkedPositions;
		int count = positions.size();
		ArrayList list = new ArrayList(count);
		for(int i = 0 ; i < count ; i++)
		{
			if(positions.valueAt(i))
			{
				int position = positions.keyAt(i);
				list.add(position);
			}
		}
		return list;
	}
	
	/**
	 * 清空选中
	 */
	public void clearSelection()
	{
		checkedPositions.clear();
		this.notifyDataSetChanged();
		this.notifyDataSetInvalidated();
	}
	
	private boolean isAllSelected()
	{
		return (checkedPositions.size() == this.getCursor().getCount());
	}
	
	public void toggleSelection(int position)
	{
		// A position never set reads as false, so the first toggle stores true. For example,
		// position 2 goes from absent to 2:true, then to 2:false.
		checkedPositions.put(position, !(checkedPositions.get(position)));
		this.notifyDataSetChanged();
		this.notifyDataSetInvalidated();
	}
	
	public void selectAll()
	{
		int count = this.getCount();
		for(int i = 0 ; i < count ; i++)
		{
			checkedPositions.put(i, true);
		}
		this.notifyDataSetChanged();
		this.notifyDataSetInvalidated();
	}

	public int[] getCheckedLogIds()
	{
		ArrayList checkedPositions = getCheckedItems();
		Cursor cursor = this.getCursor();
		int length = checkedPositions.size();
		int[] logIds = new int[length];
		for(int i=0;i < length ; i++)
		{
			// Moving the cursor to each checked position reads that row's _id, so ids come out in
			// ascending position order. The cursor is left on the last checked row.
			cursor.moveToPosition((Integer)checkedPositions.get(i));
			logIds[i] = cursor.getInt(cursor.getColumnIndex("_id"));
		}
		return logIds;
	}
}
