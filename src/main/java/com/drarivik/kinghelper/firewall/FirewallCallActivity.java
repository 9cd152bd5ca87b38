/*
 * Call-related firewall screen with a title bar, built on `BaseTitleActivity`. Its location-query
 * and extra-setting rows open the matching activities. The one-key call row is visible and
 * clickable only when `OnekeyCallSettingActivity.isAvailable` returns true. On creation it also
 * copies the bundled system rules database if that file is missing. `onCreateDialog` builds a
 * report list dialog whose picks go to `FirewallCallReportChoiceListener`.
 */
package com.drarivik.kinghelper.firewall;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.drarivik.kinghelper.util.NetworkUtils;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.commumgr.CallLocateSettingActivity;
import com.ixvatra.security.commumgr.NumLocateQueryActivity;
import com.ixvatra.security.commumgr.OnekeyCallSettingActivity;
import com.ixvatra.security.main.BaseTitleActivity;

public class FirewallCallActivity extends BaseTitleActivity implements View.OnClickListener {
	protected static final boolean DEBUG = true;
	protected static final String TAG = "FirewallActivity";
	
	/**
	 * Id matched in `onCreateDialog` to build the report dialog.
	 */
	private static final int REPORT_DIALOG_ID 	    = 6534;
	
	private DialogInterface.OnClickListener reportItemListener = new FirewallCallReportChoiceListener(this);
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {    
        View itemView = null;
        
        // Receives `savedInstanceState` together with the layout and the title string, so the
        // views looked up below exist only after this call.
        super.setTitledContentView(savedInstanceState, R.layout.activity_firewall_call, R.string.activity_lable_firewall_call);

    	itemView = findViewById(R.id.firewall_location_query_item);
    	itemView.setOnClickListener(this);
    	
    	itemView = findViewById(R.id.firewall_extra_setting_item);
    	itemView.setOnClickListener(this);	
    	
    	itemView = findViewById(R.id.firewall_onekey_call_setting_item);
    	ImageView goneView = (ImageView) findViewById(R.id.gone_view);
    	
    	// When the feature is unavailable, the row and `gone_view` are both hidden and the row
    	// gets no click listener.
    	if(OnekeyCallSettingActivity.isAvailable(this)) {
    		itemView.setOnClickListener(this);
            goneView.setVisibility(View.VISIBLE);
    	}else {
    		itemView.setVisibility(View.GONE);
            goneView.setVisibility(View.GONE);
    	}
    	// The context is set before the rules path is looked up.
    	FirewallSettings.setContext(this);
    	String sysPath = FirewallSettings.getSystemRulesPath(this);

		// Copy the bundled system rules database if it is not there yet.
    	if (!NetworkUtils.isFileExists(sysPath)) {
    		// Copies only when the file is absent, so an existing database is kept.
    		NetworkUtils.copyAssetFile(this, "firewall_sys_rules.db", sysPath);
    	}
    }
    
    @Override
    public void onClick(View v) {
    	int id = v.getId();
    	
    	switch(id) {
		case R.id.firewall_location_query_item:
		{
				Intent intent = new Intent();
				intent.setClass(this, NumLocateQueryActivity.class);
				startActivity(intent);
		}
			break;
		case R.id.firewall_extra_setting_item:
		{	
				Intent intent = new Intent();
				intent.setClass(this, CallLocateSettingActivity.class);
				startActivity(intent);
		}
			break;	
		case R.id.firewall_onekey_call_setting_item:
			{
				Intent intent = new Intent();
				// Unlike the other two rows, this target is named by package and class string.
				intent.setClassName("com.ikingsoftjp.mguardprooem1",
						"com.ixvatra.security.commumgr.OnekeyCallSettingActivity");
				startActivity(intent);
			}
			break;

		}
    }	
    
    @Override  
    protected Dialog onCreateDialog(int id)  
	{
    	Dialog dialog = null;

    	// Other ids go to the superclass.
    	if (id ==  REPORT_DIALOG_ID) {
    		dialog = createReportDialog();
    	} else {
    		dialog = super.onCreateDialog(id);
    	}

		return dialog;
	}
   
	private Dialog createReportDialog() {
    	Dialog dialog = null;
    	
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.firewall_user_report_dialog_title);
		builder.setItems(R.array.firewall_user_report_dialog_items, reportItemListener);
		dialog = builder.create();
		
		return dialog;
	}
	
}
