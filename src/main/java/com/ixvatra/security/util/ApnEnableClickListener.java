/*
 * Handles a dialog button click: calls ApnManager.insertApns with true using the owning
 * preference's context, then shows a long toast. Apart from that argument it behaves the same as
 * ApnDisableClickListener.
 */
package com.ixvatra.security.util;

import android.content.DialogInterface;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.traffic.ApnManager;

/**
 * 点击按钮监听
 */
final class ApnEnableClickListener implements android.content.DialogInterface.OnClickListener
{
	/**
	 * 所属设置项
	 */
	final MyDialogPreference preference;

	/**
	 * 决定提示哪条信息
	 */
	final boolean enabled;
	
	/**
	 * 
	 * 构造方法
	 * 
	 * @param preference	所属设置项
	 * @param enabled	决定提示哪条信息
	 */
	ApnEnableClickListener(MyDialogPreference preference, boolean enabled)
	{
		this.preference = preference;
		this.enabled = enabled;
	}

	/**
	 * 
	 * 描述：点击
	 * 
	 * @param dialog	对话框
	 * @param which	第几个按钮
	 * 
	 */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The preference is used only for its context, both for the APN call and for the toast.
		ApnManager.insertApns(preference.getContext(), true);
		int resId = enabled ? R.string.traffic_apn_settings_array_0_toast : R.string.traffic_apn_settings_array_1_toast;
		Toast.makeText(preference.getContext(), resId, Toast.LENGTH_LONG).show();
	}
}
