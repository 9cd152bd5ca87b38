package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

/**
 * Dialog button that asks the activity to send an SMS with fixed arguments.
 */
final class ServiceCallClickListener implements
		DialogInterface.OnClickListener {
	// FirewallActivity对象
	final FirewallActivity activity;

	/**
	 * 服务热线点击事件
	 * 
	 * @param activity
	 */
	ServiceCallClickListener(FirewallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.sendSms("10086", "0000");
	}

}
