/*
 * Backs the list of senders in one service-SMS group. Each row's check box writes into its
 * sender's checked field through the box's tag. The selection therefore lives in the SmsSender
 * objects, and getCheckedSenders and removeCheckedSenders read it from there rather than from the
 * views.
 */
package com.drarivik.kinghelper.firewall;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The senders of one service-SMS group, each with a check box for the bulk actions.
 */
final class SmsSenderAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener
{
	private final ServiceSmsGroupActivity activity;
	private List<SmsSender> senders = new ArrayList<SmsSender>();

	SmsSenderAdapter(ServiceSmsGroupActivity activity)
	{
		this.activity = activity;
	}

	void setSenders(List<SmsSender> senders)
	{
		// Keeps the caller's list itself, which removeCheckedSenders then edits in place.
		this.senders = senders;
		notifyDataSetChanged();
	}

	List<SmsSender> getCheckedSenders()
	{
		List<SmsSender> checked = new ArrayList<SmsSender>();
		for (SmsSender sender : senders)
		{
			if (sender.checked)
			{
				checked.add(sender);
			}
		}
		return checked;
	}

	void removeCheckedSenders()
	{
		// Runs backwards so a removal does not shift entries not yet visited. Example: with 4
		// senders and 1 and 2 checked, index 2 goes first, then index 1.
		for (int i = senders.size() - 1; i >= 0; --i)
		{
			if (senders.get(i).checked)
			{
				senders.remove(i);
			}
		}
	}

	@Override
	public int getCount()
	{
		return senders.size();
	}

	@Override
	public Object getItem(int position)
	{
		return senders.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is just the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		SmsSender sender = senders.get(position);
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.service_sms_number_item, null);
		TextView text1 = (TextView) view.findViewById(R.id.list_item_firewall_service_sms_text1);
		TextView text2 = (TextView) view.findViewById(R.id.list_item_firewall_service_sms_text2);
		CheckBox checkbox = (CheckBox) view.findViewById(R.id.list_item_firewall_service_sms_checkbox);
		// The count in brackets is the number of messages of this sender.
		text1.setText((TextUtils.isEmpty(sender.name) ? sender.address : sender.name) + "(" + sender.messages.size() + ")");
		text2.setText(sender.address);
		// The state is set while the new box has no listener yet, so restoring it does not fire
		// onCheckedChanged.
		checkbox.setChecked(sender.checked);
		// The tag links the box to its sender for onCheckedChanged.
		checkbox.setTag(sender);
		checkbox.setOnCheckedChangeListener(this);
		return view;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		((SmsSender) buttonView.getTag()).checked = isChecked;
	}
}
