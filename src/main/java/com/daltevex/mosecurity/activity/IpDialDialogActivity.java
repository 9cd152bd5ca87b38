/*
 * Shows a two-button prompt window. The left button opens IpDialSettingsActivity in a new task
 * with the ipdial_setting extra set. The right button records a decline through AppSettings.
 * Either way the prompt then finishes.
 */
package com.daltevex.mosecurity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.drarivik.kinghelper.firewall.IpDialSettingsActivity;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.AppSettings;

public class IpDialDialogActivity extends Activity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.requestWindowFeature( Window.FEATURE_LEFT_ICON);
		this.setTitleColor(this.getResources().getColor(R.color.white));
		this.setContentView(R.layout.activity_ipdial_dialog);
		Button btnLeft = (Button) this.findViewById(R.id.btn_left);
		btnLeft.setText(R.string.btn_ok);
		btnLeft.setOnClickListener(this);
		Button btnRight = (Button) this.findViewById(R.id.btn_right);
		btnRight.setText(R.string.btn_cancel);
		btnRight.setOnClickListener(this);
		this.getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.main_icon);
	}

	@Override
	public void onClick(View v) {
		// Clicks from any other view are ignored.
		if(v.getId() == R.id.btn_left){
			Intent i = new Intent(this,IpDialSettingsActivity.class);
			i.putExtra("ipdial_setting", true);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.startActivity(i);
			this.finish();
		}else if(v.getId() == R.id.btn_right){
			AppSettings.getInstance(this).declineIpDial();
			this.finish();
		}
	}
}
