/*
 * Shows a description of one anti-theft feature, picked by the int extra "type" of the launching
 * Intent, and can run a location check that ends in a dialog. onCreate inflates the layout and
 * looks up the views once, and onStart then relies on them to fill the title, body and tip text
 * and to pick which bottom bar is visible. Locate, lock and alarm show a two-button bar whose
 * second button uses exprClickListener, while wipe and SIM change show a single back button.
 * checkLocationService picks one of three dialog texts and positive actions from the device's
 * location providers and the stored emergency contact.
 */
package com.ixvatra.security.protection.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.util.AlertDialogBuilder;

public class PreventTheftExperienceInfoActivity extends Activity {
	/**
	 * Accepted values of the "type" extra, each matched by one case in onStart; any other value
	 * matches no case, so onStart changes no text, visibility or listener.
	 */
	private static final int TYPE_LOCATE = 0;
	private static final int TYPE_WIPE = 1;
	private static final int TYPE_LOCK = 2;
	private static final int TYPE_ALARM = 3;
	private static final int TYPE_SIM_CHANGE = 4;
	int type;
	private TextView titleText;
	private LinearLayout bottomTwoLayout;
	private LinearLayout bottomOneLayout;
	private Button exprButton;
	private Button backButton;
	private Button backOneButton;
	private TextView infoText;
	private TextView tipText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.kn_protection_expreience_info);
		titleText = (TextView) findViewById(R.id.custom_title_txt);
		bottomTwoLayout = (LinearLayout) findViewById(R.id.layout_bottom_two);
		bottomOneLayout = (LinearLayout) findViewById(R.id.layout_bottom_one);
		exprButton = (Button) findViewById(R.id.btn_expr);
		backButton = (Button) findViewById(R.id.btn_back);
		backOneButton = (Button) findViewById(R.id.btn_back_one);
		infoText = (TextView) findViewById(R.id.protection_expr_info);
		tipText = (TextView) findViewById(R.id.protection_expr_tip);
	}

	@Override
	public void onStart() {
		super.onStart();
		Intent intent = getIntent();
		// A missing extra falls back to TYPE_WIPE, so a bare launch shows the wipe page. Reading
		// it in onStart rather than onCreate reapplies the page every time the screen returns to
		// the foreground.
		type = intent.getIntExtra("type", TYPE_WIPE);
		switch (type) {
		case TYPE_LOCATE:
			titleText.setText(R.string.protection_experience_dingwei_title);
			bottomTwoLayout.setVisibility(View.VISIBLE);
			bottomOneLayout.setVisibility(View.GONE);
			infoText.setText(R.string.protection_experience_info_dingwei_cent);
			tipText.setText(R.string.protection_experience_info_dingwei_tip);
			backButton.setOnClickListener(backClickListener);
			exprButton.setOnClickListener(exprClickListener);
			break;
		case TYPE_WIPE:
			titleText.setText(R.string.protection_experience_xiaohui_title);
			bottomTwoLayout.setVisibility(View.GONE);
			bottomOneLayout.setVisibility(View.VISIBLE);
			infoText.setText(R.string.protection_experience_info_xiaohui_cent);
			tipText.setText(R.string.protection_experience_info_xiaohui_tip);
			backOneButton.setOnClickListener(backClickListener);
			break;
		case TYPE_LOCK:
			titleText.setText(R.string.protection_experience_suoding_title);
			bottomTwoLayout.setVisibility(View.VISIBLE);
			bottomOneLayout.setVisibility(View.GONE);
			infoText.setText(R.string.protection_experience_info_suoding_cent);
			tipText.setText(R.string.protection_experience_info_suoding_tip);
			backButton.setOnClickListener(backClickListener);
			exprButton.setOnClickListener(exprClickListener);
			break;
		case TYPE_ALARM:
			titleText.setText(R.string.protection_experience_baojing_title);
			bottomTwoLayout.setVisibility(View.VISIBLE);
			bottomOneLayout.setVisibility(View.GONE);
			infoText.setText(R.string.protection_experience_info_baojing_cent);
			tipText.setText(R.string.protection_experience_info_baojing_tip);
			backButton.setOnClickListener(backClickListener);
			exprButton.setOnClickListener(exprClickListener);
			break;
		// Unlike the other cases, this one sets no tip text, so tipText keeps whatever text it
		// already had.
		case TYPE_SIM_CHANGE:
			titleText.setText(R.string.protection_experience_huanka_title);
			bottomTwoLayout.setVisibility(View.GONE);
			bottomOneLayout.setVisibility(View.VISIBLE);
			infoText.setText(R.string.protection_experience_info_huanka_cent);
			backOneButton.setOnClickListener(backClickListener);
			break;
		}
	}

	/**
	 * Field initializers run when the activity is constructed, before onCreate, so both listeners
	 * already exist when onStart attaches them; each case shares the same instances.
	 */
	View.OnClickListener backClickListener = new BackClickListener(this);
	View.OnClickListener exprClickListener = new ScreenLockPreviewClickListener(this);

	/**
     * 检查通讯录和定位设置. 
     */
    public final void checkLocationService() {
    	// The contact is read before the checks but only decides the dialog when at least one
    	// location provider is on. Example: GPS off and network on passes the first test, and an
    	// empty contact then leads to the setup dialog.
    	String contact = PreventTheftPrefs.getEmergencyContact(this);
    	AlertDialogBuilder tips = new AlertDialogBuilder(this, (byte) 0);
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);  
        // The settings dialog appears only when both GPS and network providers are off; either one
        // being on is enough to move on to the contact check.
        if(!locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)&& !locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)){//如果GPS模块和网络模块都没开启
        	tips.setTitle(this.getString(R.string.protection_experience_dingwei_title));
        	tips.setMessage(this.getString(R.string.protection_experience_open_gps_dlg_ctent));
        	tips.setNegativeButton(this.getString(R.string.btn_cancel), null);
        	tips.setPositiveButton(this.getString(R.string.commumgr_btn_settings), new GpsSettingsListener(this));
        } else if(contact == null || contact.equals("")) {
        	tips.setTitle(this.getString(R.string.protection_experience_dingwei_title));
        	tips.setMessage(this.getString(R.string.protection_experience_dingwei_set_dlg_ctent));
        	tips.setNegativeButton(this.getString(R.string.btn_cancel), null);
        	tips.setPositiveButton(this.getString(R.string.update_btn_sure), new ExperienceGuideClickListener(this));
        } else {
        	tips.setTitle(this.getString(R.string.protection_experience_dingwei_title));
        	tips.setMessage(this.getString(R.string.protection_experience_dingwei_dlg_ctent));
        	tips.setNegativeButton(this.getString(R.string.btn_cancel), null);
        	// The contact read above is handed to the confirm listener, so the dialog acts on the
        	// value as it was when the dialog was built.
        	tips.setPositiveButton(this.getString(R.string.update_btn_sure), new ExperienceConfirmClickListener(this, contact));
        }
        // Each branch sets the title, message and both buttons, so create() always gets a fully
        // set up builder.
        tips.create().show();
    }
}
