/*
 * Shows a warning as a dialog-themed activity. The text comes from the "title1" extra, and the
 * "traffic_warn_type" extra chooses the setting button's label and handler. Before finding its
 * views, onCreate sizes the window from the display metrics and the window's screenOrientation. A
 * back-button tap or any key press finishes the activity. For a nonzero type, the setting button
 * first opens TrafficTabActivity and then finishes too.
 */
package com.ixvatra.security.traffic;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;

public class TrafficWarningDialog extends Activity implements OnClickListener {
	
	private Intent intent;
	private TextView contentView;
	private Button settingButton;
	private Button backButton;

	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate so the window is built with it, and
		// requestWindowFeature must run before setContentView or Android throws.
		setTheme(R.style.customDialog);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.kn_traffic_warning_dialog);
		
		intent = getIntent();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		LayoutParams params = this.getWindow().getAttributes();
		float density = dm.density;
		// Screens larger than 240x320 get a fixed size of 299 dp, e.g. density 1.5 gives 448 px.
		// Smaller screens use the full display size.
		if(params.screenOrientation==ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			if(width>240 && height>320){
			//有WVGA解析的手机竖向
				params.width = (int) (density * 299);
				params.height = LayoutParams.WRAP_CONTENT;
			}else{
				params.width = width;
				params.height = LayoutParams.WRAP_CONTENT;
			}
			
		}else if(params.screenOrientation==ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
			// Landscape mirrors the portrait test with the width and height limits swapped.
			if(width>320 && height>240){
				params.width = LayoutParams.WRAP_CONTENT;
				params.height = (int) (density * 299);
			}else{
				params.width = LayoutParams.WRAP_CONTENT;
				params.height = height;
			}
		}else{
			if(width>240 && height>320){
					params.width = (int) (density * 299);
					params.height = LayoutParams.WRAP_CONTENT;
				}else{
					params.width = width;
					params.height = LayoutParams.WRAP_CONTENT;
				}
		}
		params.height=LayoutParams.WRAP_CONTENT;
		
        params.height=LayoutParams.WRAP_CONTENT;
		this.getWindow().setAttributes(params);
		
		settingButton = (Button) findViewById(R.id.kn_traffic_warning_dialog_setting);		
		backButton = (Button) findViewById(R.id.kn_traffic_warning_dialog_back);	
		backButton.setOnClickListener(this);
		
		String content = intent.getStringExtra("title1");
		contentView = (TextView) findViewById(R.id.kn_traffic_warning_dialog_content);
		contentView.setText(content);
		
		// A missing extra yields -1000, which takes the else branch like any other nonzero value.
		int traffic_warn_type = intent.getIntExtra("traffic_warn_type", -1000);//0代表是流量异常弹出框，否则为进程流量异常弹出框
		if(traffic_warn_type == 0){
			settingButton.setText(R.string.kn_traffic_item_info_tab_tab04);
			// For type 0 the click goes to SettingButtonListener, so this class's onClick is then
			// reached only from the back button.
			settingButton.setOnClickListener(new SettingButtonListener(this));
		}else{
			settingButton.setText(R.string.main_module_traffic_process);
			settingButton.setOnClickListener(this);
		}
		
	}

	/**
	 * The setting button opens TrafficTabActivity before finishing. Any other view reaching here,
	 * such as the back button, just finishes.
	 */
	public void onClick(View arg0) {
		if(arg0 == settingButton){
			Intent intent = new Intent();
			intent.setClass(this, TrafficTabActivity.class);
			startActivity(intent);
		}
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key, not only back, closes the dialog before the default key handling runs.
		finish();
		return super.onKeyDown(keyCode, event);
	}

}
