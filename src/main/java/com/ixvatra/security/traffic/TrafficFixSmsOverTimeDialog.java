/*
 * An Activity shown as a dialog lets the user edit a carrier SMS number and a code. Both fields
 * are prefilled from CarrierSmsHelper. The left button saves both values, sends a query SMS,
 * stores the send time in TrafficConfig and closes. The middle button refills the fields with
 * defaults. The right button closes without saving.
 */
package com.ixvatra.security.traffic;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.ikingsoftjp.mguardprooem1.R;

public class TrafficFixSmsOverTimeDialog extends Activity implements
		View.OnClickListener {
	private EditText operatorNumberInput;
	private EditText businessNumberInput;
	private Button leftButton;
	private Button middleButton;
	private Button rightButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so the new window uses it. requestWindowFeature
		// must come before setContentView, which Android enforces.
		setTheme(R.style.customDialog);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.traffic_fix_sms_over_time_dialog);

		// 设置窗体宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Width is 90% of the screen; a 1080 px screen gives 972 px.
		params.width = (int) (screenWidth * 0.9);
		
		// 窗体高度自适应内容
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// The modified attributes only take effect once they are written back to the window.
		getWindow().setAttributes(params);

		// 绑定View
		bindViews();

		// 注册OnClick事件
		leftButton.setOnClickListener(this);
		middleButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}

	/**
	 * Must run after setContentView and before the listeners are registered, because it assigns
	 * the button fields those calls use.
	 */
	private void bindViews() {
		// 运营商号码输入框
		operatorNumberInput = (EditText) findViewById(R.id.traffic_yunyingshang_number);

		// 业务代码号码输入框
		businessNumberInput = (EditText) findViewById(R.id.traffic_yewu_number);

		// 设置默认值
		operatorNumberInput.setText(CarrierSmsHelper
				.getSmsAddress(TrafficFixSmsOverTimeDialog.this));
		businessNumberInput.setText(CarrierSmsHelper
				.getSmsCode(TrafficFixSmsOverTimeDialog.this));

		leftButton = (Button) findViewById(R.id.button_left);
		middleButton = (Button) findViewById(R.id.button_middle);
		rightButton = (Button) findViewById(R.id.button_right);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_left:
			// (1)发送查询短信，(2)关闭对话框
			String smsAddress = operatorNumberInput.getText().toString();
			String sendContent = businessNumberInput.getText().toString();
			// Saves the edited values first, since sendQuerySms takes no arguments.
			CarrierSmsHelper.saveSmsSettings(this, smsAddress, sendContent);
			CarrierSmsHelper.sendQuerySms();
			// The main screen waits for the reply to a query sent from now on.
			TrafficConfig config = TrafficConfig.getInstance(this);
			// Stores the epoch-millisecond send time, then persists it under the given string key.
			config.checkSmsSendDate = System.currentTimeMillis();
			config.saveSetting(this, R.string.kn_traffis_check_sms_senddate);
		// The left case has no break, so it falls through here and also calls finish().
		case R.id.button_right:
			// (1)关闭对话框，不记住设置
			finish();
			break;
		// Restores the fields to the carrier's defaults but leaves the dialog open.
		case R.id.button_middle:
			// (1)恢复默认值
			operatorNumberInput.setText(CarrierSmsHelper
					.getDefaultAddress(TrafficFixSmsOverTimeDialog.this));
			businessNumberInput.setText(CarrierSmsHelper
					.getDefaultCode(TrafficFixSmsOverTimeDialog.this));
			break;
		default:
			break;
		}
	}

}
