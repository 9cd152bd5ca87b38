/*
 * Saves the kill-all confirmation setting whenever its checkbox is clicked. The stored value is
 * the inverse of the box: a ticked box saves false and an unticked box saves true, under the key
 * "public_preference_confirm_kill_all".
 */
package com.ixvatra.security.process;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

/**
 * 
 * 全部删除复选监听类
 */
final class ConfirmKillAllCheckListener implements
		android.view.View.OnClickListener {

	/**
	 * 实例化进程管理Activity变量
	 */
	final ProcessManagerActivity activity;

	/**
	 * 全部删除复选监听类构造方法
	 * 
	 * @param activity
	 */
	ConfirmKillAllCheckListener(ProcessManagerActivity activity) {
		this.activity = activity;
	}

	/**
	 * 全部删除复选监听监听方法
	 */
	public final void onClick(View view) {
		CheckBox checkbox = (CheckBox) view;
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(activity).edit();
		editor.putBoolean("public_preference_confirm_kill_all",
				!checkbox.isChecked());
		// commit writes synchronously and returns only after the value is stored.
		editor.commit();
	}
}
