/*
 * Form for reporting a number with a description. Submit normalizes the number, refuses an empty
 * one with a toast, and otherwise writes a firewall log entry with the description, 5 and "user",
 * confirms with a toast and closes.
 */
package com.drarivik.kinghelper.firewall;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.drarivik.kinghelper.firewall.core.FirewallLogWriter;
import com.drarivik.kinghelper.util.AddressUtils;
import com.ikingsoftjp.mguardprooem1.R;

/**
 * Reports a harassing number typed in by the user, with a description.
 */
public class UserReportActivity extends Activity implements View.OnClickListener {

	private EditText numberText;
	private EditText contentText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_report);
		numberText = (EditText) findViewById(R.id.user_report_number);
		contentText = (EditText) findViewById(R.id.user_report_content);
		findViewById(R.id.user_report_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Normalizing happens before the empty check, so input that normalizes to nothing is
		// refused too.
		String number = AddressUtils.normalizeNumber(numberText.getText().toString());
		if (TextUtils.isEmpty(number)) {
			Toast.makeText(this, getString(R.string.firewall_tips_must_not_be_null,
					getString(R.string.firewall_phone_number_text)), Toast.LENGTH_SHORT).show();
			return;
		}
		FirewallLogWriter.writeLog(this, number, contentText.getText().toString(), 5, "user");
		Toast.makeText(this, R.string.firewall_report_done, Toast.LENGTH_SHORT).show();
		finish();
	}
}
