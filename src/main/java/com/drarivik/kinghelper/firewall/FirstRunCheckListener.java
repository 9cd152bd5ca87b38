/*
 * Handles the first-run dialog button. When the checkbox is ticked, it stores false under the
 * first-start key and logs whether the commit succeeded. In every case, ticked or not, it then
 * sets the cloud-plan flag to false.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.CheckBox;

final class FirstRunCheckListener implements DialogInterface.OnClickListener 
{
	// FirewallActivity对象
	final FirewallActivity activity;

	//复选框
	final CheckBox checkBox;
	
	//首次运行标志设置类
	final SharedPreferences preferences;
	
	/**
	 * 首次运行事件
	 * @param activity
	 */
	FirstRunCheckListener(FirewallActivity activity,CheckBox checkBox, SharedPreferences preferences) {
		this.activity = activity;
		this.checkBox = checkBox;
		this.preferences = preferences;
	}

	// 勾选时不再显示首次运行提示
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if(checkBox.isChecked())
		{
			SharedPreferences.Editor edit = preferences.edit();
			edit.putBoolean(FirewallActivity.FIRST_START_PREF_KEY, false);
			// commit writes synchronously and returns whether the write succeeded; the result is
			// only logged, not acted on.
			boolean commit = edit.commit();
			Log.e("FirewallActivity","save first_key=" + commit);
		}
		//不参加安全云拨计划
		FirewallSettings.setJoinSecurityCloudPlan(false);
	}

}
