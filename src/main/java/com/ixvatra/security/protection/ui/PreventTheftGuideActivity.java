/*
 * First screen of a three-step setup guide, where the user types and confirms a password, with the
 * Next button handled by PasswordSetClickListener. Each onStart clears the first-run flag and,
 * when a password is already stored, fills both fields with a fixed mask instead of the stored
 * value. Back leaves the guide for the main anti-theft screen.
 */
package com.ixvatra.security.protection.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;

public class PreventTheftGuideActivity extends Activity {
	Button nextButton;
	EditText passwordInput;
	EditText confirmInput;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.kn_protection_guide);
		// The number is put into the title's format string to give the step; the contact and
		// complete screens pass 2 and 3.
		String titleText = String.format(getString(R.string.protection_first_guide_title), 1);
		((TextView) findViewById(R.id.custom_title_txt)).setText(titleText);
		nextButton = (Button) findViewById(R.id.guide_btn_next);
		passwordInput = (EditText) findViewById(R.id.guide_input_password);
		confirmInput = (EditText) findViewById(R.id.guide_confirm_password);
		nextButton.setOnClickListener(nextClickListener);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		if (PreventTheftPrefs.isFirstRun(this)){
			PreventTheftPrefs.setNotFirstRun(this);
		}
		String pw = PreventTheftPrefs.getSecurityPassword(this);
		// 已设置密码时用占位符填充输入框
		if(pw != null && !pw.equals("")) {
			passwordInput.setText(PreventTheftPrefs.DEFAULT_PASSWORD_MASK);
			confirmInput.setText(PreventTheftPrefs.DEFAULT_PASSWORD_MASK);
		}
	}
	View.OnClickListener nextClickListener = new PasswordSetClickListener(this);
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            startActivity(new Intent(PreventTheftGuideActivity.this, PreventTheftMainActivity.class));
            finish();
        }
		// The default back handling does not run here (super is not called), so the screen
		// finishes itself above.
		return false;
	}
	
	/**
	 * Repeats the body of onStart step for step: clears the first-run flag, then masks both fields
	 * when a password is stored; a null or empty password leaves the fields untouched.
	 */
	private void refreshPasswordState() {
		if (PreventTheftPrefs.isFirstRun(this)){
			PreventTheftPrefs.setNotFirstRun(this);
		}
		String pw = PreventTheftPrefs.getSecurityPassword(this);
		if(pw != null && !pw.equals("")) {
			passwordInput.setText(PreventTheftPrefs.DEFAULT_PASSWORD_MASK);
			confirmInput.setText(PreventTheftPrefs.DEFAULT_PASSWORD_MASK);
		}
	}
}
