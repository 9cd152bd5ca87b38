/*
 * Flips whether system processes are listed, then asks ProcessHandler to rebuild the list. A label
 * equal to pm_show_sys switches to pm_hide_sys and clears showSystem; the pm_hide_sys label
 * switches back and sets it.
 */
package com.ixvatra.security.process;

import android.view.View;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * 
 * 系统开关监听类
 */
final class ShowSystemToggleListener implements android.view.View.OnClickListener {
	/**
	 * 实例化进程管理Activity变量
	 */
    final ProcessManagerActivity activity;
    /**
     * 系统开关监听构造方法
     * @param activity
     */
    ShowSystemToggleListener(ProcessManagerActivity activity)
    {
        this.activity = activity;
    }
    
    /**
     * 系统开关监听点击事件监听方法
     */
    public final void onClick(View view)
    {
        // The button label is the state, so each click swaps label and flag.
        if(activity.showSystemButton.getText().toString().equals(activity.getString(R.string.pm_show_sys)))
        {
            activity.showSystemButton.setText(R.string.pm_hide_sys);
            activity.showSystem = false;
        } else
        if(activity.showSystemButton.getText().toString().equals(activity.getString(R.string.pm_hide_sys)))
        {
            // When the label matches neither string, nothing changes, but the reload below still
            // happens.
            activity.showSystemButton.setText(R.string.pm_show_sys);
            activity.showSystem = true;
        }
        // Message 45 resets the list and then queues message 4 to load it again, so the new flag
        // takes effect on the rebuilt list.
        activity.handler.sendEmptyMessage(45);
    }
}
