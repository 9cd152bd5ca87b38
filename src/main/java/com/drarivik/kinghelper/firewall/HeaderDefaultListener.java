/*
 * Handles the default button of the custom prefix dialog. It lets the dialog close by setting
 * mShowing to true, and if no custom prefix exists, it resets the header choice to the stored
 * index or to the first header value.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * 固定电话前缀默认按钮监听器
 */
final class HeaderDefaultListener implements DialogInterface.OnClickListener {

	HeaderDefaultListener(IpDialSettingsActivity context) {
		activity = context;
	}

	private final IpDialSettingsActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 允许对话框关闭
		try {
            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, true);
		}catch(Exception e){
			Log.e("IpDialSettingsActivity", e.getMessage());
		}
			
		if (TextUtils.isEmpty(activity.customHeader)) {
			//若首次使用默认,则恢复valueIndex
			activity.headerPreference.setValue(IpDialPrefs.getIpDialHeaderIndex(activity.headerValues[0]));
		}
		
		// Same dialog id that CustomNumberListener closes after a valid entry.
		activity.removeDialog(20480);
		
	}
}
