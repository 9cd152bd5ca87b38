/*
 * Handles the confirm button of the custom prefix dialog. Input of five or more characters is
 * saved as the custom prefix and the dialog may close. Shorter input restores the previous header
 * choice from IpDialPrefs, shows an error toast and keeps the dialog open. Closing is steered by
 * setting the Dialog field mShowing through reflection.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;

import java.lang.reflect.Field;

/**
 * 自定义固定电话号码对话框确定按钮监听器
 */
final class CustomNumberListener implements DialogInterface.OnClickListener {

	CustomNumberListener(IpDialSettingsActivity context, TextView num) {
		activity = context;
		inputView = num;
	}

	private final IpDialSettingsActivity activity;
	private final TextView inputView;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Length counts characters, not digits: "1795" is rejected and "17951" is accepted.
		if (!TextUtils.isEmpty(inputView.getText().toString())&&inputView.getText().toString().length()>=5) {
			
			try {
	            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
	            field.setAccessible(true);
	            field.set(dialog, true);
			}catch(Exception e){
				Log.e("IpDialSettingsActivity", e.getMessage());
			}
			
			activity.headerPreference.setSummary(activity.customHeaderLabel);
			IpDialPrefs.setIpDialHeaderCustom(inputView.getText().toString());//手动输入不是预设
			activity.customHeader = inputView.getText().toString();
			activity.customHeaderPreference.setEnabled(true);
			activity.customHeaderPreference.setSummary(inputView.getText().toString());
			// The custom prefix has its own key; the header choice is stored as "other" so that
			// dialling uses it.
			IpDialPrefs.setIpDialHeaderIndex(activity.headerPreference.getValue());
			// The header text saved here is the custom label, not the digits, which are stored
			// under the custom key set above.
			IpDialPrefs.setIpDialHeader(activity.customHeaderLabel.toString());
			activity.removeDialog(20480);
		} else {// 当输入错误时,恢复到前一次的设置,也无需保存下次刷新
			activity.headerPreference.setValue(IpDialPrefs.getIpDialHeaderIndex(""));
			activity.headerPreference.setSummary(IpDialPrefs.getIpDialHeader(""));
			
			Toast.makeText(activity, R.string.custom_ipdial_header_wrong_number,Toast.LENGTH_SHORT).show();
			
			try {
	            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
	            field.setAccessible(true);
	            // false makes the pending dismissal skip, so the dialog stays up for another try;
	            // a reflection failure is only logged.
	            field.set(dialog, false);
			}catch(Exception e){
				Log.e("IpDialSettingsActivity", e.getMessage());
			}
		}
	}
}
