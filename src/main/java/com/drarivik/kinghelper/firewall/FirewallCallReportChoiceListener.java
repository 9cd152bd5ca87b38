/*
 * Opens a report screen for the dialog item chosen. Index 0 opens PickListActivity over SMS and
 * index 1 over calls, both tagged with the report action extra. Index 2 opens UserReportActivity,
 * and any other index does nothing.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;
import android.content.Intent;

import com.drarivik.kinghelper.common.PickListActivity;

final class FirewallCallReportChoiceListener implements
		DialogInterface.OnClickListener {
	// FirewallCallActivity对象
	final FirewallCallActivity activity;

	/**
	 * 报骚扰错选择监听
	 * 
	 * @param activity
	 */
	FirewallCallReportChoiceListener(FirewallCallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		switch (which)
		{
		case 0:
			//报告骚扰短信
			Intent intent1 = new Intent(activity,PickListActivity.class);
			// The MIME type is the only difference between the intents built for items 0 and 1.
			intent1.setType("vnd.android.cursor.dir/sms");
			intent1.removeExtra("PickListActivity1_action_type");
			intent1.putExtra("PickListActivity1_action_type", "PickListActivity1_report_action");
			activity.startActivity(intent1);
			break;
		case 1:
			//报告骚扰电话
			Intent intent2 = new Intent(activity,PickListActivity.class);
			intent2.setType("vnd.android.cursor.dir/calls");
			intent2.removeExtra("PickListActivity1_action_type");
			intent2.putExtra("PickListActivity1_action_type", "PickListActivity1_report_action");
			activity.startActivity(intent2);
			break;
		case 2:
			// Item 2 needs no type or extra; it opens the user report screen directly.
			Intent intent = new Intent(activity,
					UserReportActivity.class);
			activity.startActivity(intent);
			break;
		}
	}
}
