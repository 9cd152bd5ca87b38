/*
 * Handles the first-run confirm button by turning the cloud-plan flag on. Unlike the checkbox
 * listener, it stores false under the first-start key with no condition, then logs whether the
 * commit succeeded.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

final class FirstRunConfirmListener implements
		DialogInterface.OnClickListener 
{
	// FirewallActivity对象
	final FirewallActivity activity;

	//首次运行标志设置类
	final SharedPreferences preferences;
	
	/**
	 * 首次运行事件
	 * @param activity
	 */
	FirstRunConfirmListener(FirewallActivity activity, SharedPreferences preferences) 
	{
		this.activity = activity;
		this.preferences = preferences;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		//添加到安全云拨全防阵营
		FirewallSettings.setJoinSecurityCloudPlan(true);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putBoolean(FirewallActivity.FIRST_START_PREF_KEY, false);
		boolean commit = edit.commit();
		Log.e("FirewallActivity","save first_key=" + commit);
	}

}
