/*
 * Last step of the setup guide, which switches protection on when the screen becomes visible.
 * Every onStart marks protection open, sets the protect switch and the SIM-change notify switch to
 * true in the default SharedPreferences, turns on the SIM-change lock and records the current
 * SIM's IMSI through PreventTheftPrefs. The complete button goes through MainNavClickListener and
 * the SMS button through SmsDialogClickListener.
 */
package com.ixvatra.security.protection.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;

public class PreventTheftGuideCompleteActivity extends Activity {
	Button completeButton;
	Button smsButton;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.kn_protection_guide_complete);
		String titleText = String.format(getString(R.string.protection_first_guide_title), 3);
		((TextView) findViewById(R.id.custom_title_txt)).setText(titleText);
		completeButton = (Button) findViewById(R.id.guide_btn_complete);
		smsButton = (Button) findViewById(R.id.guide_btn_sms);
		completeButton.setOnClickListener(completeClickListener);
		smsButton.setOnClickListener(smsClickListener);
	}
	@Override
	public void onStart() {
		super.onStart();
		// These writes run in onStart, not onCreate, so they repeat each time the screen is shown
		// again and turn the switches back on.
		PreventTheftPrefs.setProtectOpen(this);
		// 设置手机防盗主开关为打开状态
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		Editor editor = prefs.edit();
		editor.putBoolean(getString(R.string.protection_setting_setting_protect_key), true);
		// commit saves synchronously before returning, so the protect switch is stored before the
		// SIM-change settings below are written.
		editor.commit();
		// 手机防盗更换SIM卡锁
		PreventTheftPrefs.setChangeCardLock(this, true);
		// This is the same default preferences file as above, written through a second editor and
		// a second commit.
		SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(this);
		Editor editor2 = prefs2.edit();
		editor2.putBoolean(getString(R.string.protection_setting_change_card_notify_key), true);
		editor2.commit();
		// 将现有手机卡的imsi号保存到防盗sp文件中
		PreventTheftPrefs.addLocalImsi(this);
	}
	
	View.OnClickListener completeClickListener = new MainNavClickListener(this);
	
	View.OnClickListener smsClickListener = new SmsDialogClickListener(this);
	
	/**
	 * Performs the same steps in the same order as onStart.
	 */
	private void saveProtectionSettings() {
		PreventTheftPrefs.setProtectOpen(this);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		Editor editor = prefs.edit();
		editor.putBoolean(getString(R.string.protection_setting_setting_protect_key), true);
		editor.commit();
		// 手机防盗更换SIM卡锁
		PreventTheftPrefs.setChangeCardLock(this, true);
		SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(this);
		Editor editor2 = prefs2.edit();
		editor2.putBoolean(getString(R.string.protection_setting_change_card_notify_key), true);
		editor2.commit();
		// 将现有手机卡的imsi号保存到防盗sp文件中
		PreventTheftPrefs.addLocalImsi(this);
	}
}
