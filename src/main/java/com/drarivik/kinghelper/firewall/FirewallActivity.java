/*
 * Main firewall screen that sends taps on its rows and menu-bar buttons to one click handler,
 * which opens other screens, shows a dialog or checks the network operator. `onCreate` wires those
 * clicks and puts placeholder text on the log row. It shows the first-start dialog while the saved
 * flag is still unset and the user is not in the cloud plan. It also copies the bundled system
 * rules database when it is missing and restarts `CloudCheckService`. Each `onStart` runs a
 * `FirewallLoadThread` with the log and black/white description views. Dialogs are built by id in
 * `onCreateDialog` and get their button or item listeners from here.
 */
package com.drarivik.kinghelper.firewall;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.telephony.gsm.SmsManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.drarivik.kinghelper.util.NetworkUtils;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.util.AlertDialogBuilder;

public class FirewallActivity extends Activity implements View.OnClickListener {
	protected static final boolean DEBUG = true;
	protected static final String TAG = "FirewallActivity";
	
	/**
	 * Ids passed to `showDialog` and matched in `onCreateDialog`.
	 */
	private static final int FIRST_START_DIALOG_ID  	= 6533;
	private static final int USER_REPORT_DIALOG_ID 	    = 6534;
	/**
	 * Has the same value as `USER_REPORT_DIALOG_ID`, so `onCreateDialog` would build the report
	 * dialog for it.
	 */
	private static final int REPORT_DIALOG_ID_ALT 	    = 6534;
	/**
	 * Evaluates to 6535, which `onCreateDialog` has no branch for, so it would fall through to the
	 * superclass.
	 */
	private static final int EXTRA_DIALOG_ID            = USER_REPORT_DIALOG_ID + 1;

	/**
	 * Operator codes compared with `TelephonyManager.getNetworkOperator()` in
	 * `checkSpServiceOperator`; a match with any of these four shows the confirm dialog instead of
	 * a toast.
	 */
	private static final String OPERATOR_CODE_CMCC_46000 		= "46000";
	private static final String OPERATOR_CODE_CMCC_46002 		= "46002";
	private static final String OPERATOR_CODE_CMCC_46007 		= "46007";
	private static final String OPERATOR_CODE_CMCC_310260 	    = "310260";
	
	/**
	 * Created once per activity instance and shared by the report dialog that `createReportDialog`
	 * builds.
	 */
	private DialogInterface.OnClickListener reportItemListener = new FirewallReportChoiceListener(this);
	
	/**
	 * Serves both as the `SharedPreferences` file name and as the boolean key inside that file.
	 */
	static final String FIRST_START_PREF_KEY = FirewallActivity.class.getName() + "_first_start";
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        super.setContentView(R.layout.activity_firewall);
        
    	View itemView = null;
  	
    	itemView = findViewById(R.id.firewall_log_manager_item);
    	itemView.setOnClickListener(this);
    	
    	itemView = findViewById(R.id.firewall_user_rule_black_manager_item);
    	itemView.setOnClickListener(this);
    	
    	itemView = findViewById(R.id.firewall_user_rule_white_manager_item);
    	itemView.setOnClickListener(this);
    	
    	itemView = findViewById(R.id.firewall_service_sms_item);
    	itemView.setOnClickListener(this);
    	
    	itemView = findViewById(R.id.firewall_sms_scanner_item);
    	itemView.setOnClickListener(this);
    	
    	itemView = findViewById(R.id.firewall_sms_backup_item);
    	itemView.setOnClickListener(this);
    	
    	itemView = findViewById(R.id.firewall_location_query_item);
    	itemView.setOnClickListener(this);
    	
    	itemView = findViewById(R.id.firewall_extra_setting_item);
    	itemView.setOnClickListener(this);
    	
    	itemView = findViewById(R.id.menu_bar_item_left);
    	itemView.setOnClickListener(this);
    	
    	itemView = findViewById(R.id.menu_bar_item_middle);
    	itemView.setOnClickListener(this);
    	
    	itemView = findViewById(R.id.menu_bar_item_right);
    	itemView.setOnClickListener(this);
    	
    	TextView titleView = null;
    	TextView desView = null;
    	
    	// about log manager
    	titleView = (TextView) findViewById(R.id.firewall_log_manager_title);
    	// The format arguments are filled with an empty string and two zero counts so the row
    	// shows readable text as soon as the layout appears.
    	titleView.setText(getString(R.string.firewall_log_manager_title, ""));
    	
    	desView = (TextView) findViewById(R.id.firewall_log_manager_des);
    	desView.setText(getString(R.string.firewall_log_manager_des, 0, 0));
    	
 
    	SharedPreferences pre = getSharedPreferences(FIRST_START_PREF_KEY,
    			MODE_PRIVATE);
    	
    	Log.e(TAG, "read first_key=" + pre.getBoolean(FIRST_START_PREF_KEY, true));
		FirewallSettings.setContext(this);
    	// The default of true means a missing flag counts as a first start, while a cloud-plan
    	// member never sees the dialog, even on a first start.
    	if (pre.getBoolean(FIRST_START_PREF_KEY, true) &&
    			!FirewallSettings.isJoinSecurityCloudPlan()) {
            showDialog(FIRST_START_DIALOG_ID);
    	}
    	
    	// Copy the bundled system rules database if it is not there yet.
		FirewallSettings.setContext(this);
    	String sysPath = FirewallSettings.getSystemRulesPath(this);
    	// Copies only when the file is absent, so an existing rules database is never overwritten
    	// here.
    	if (!NetworkUtils.isFileExists(sysPath)) {
    		NetworkUtils.copyAssetFile(this, "firewall_sys_rules.db", sysPath);
    	}
    	
    	// Logged SMS the rules could not classify go to the cloud check (it runs only for members of
    	// the cloud plan).
    	CloudCheckService.restartService(this);
    }
    
    @Override  
    protected Dialog onCreateDialog(int id)  
	{
    	Dialog dialog = null;

    	// Any other id goes to `Activity.onCreateDialog`, which returns null for ids it does not
    	// know.
    	if (id ==  FIRST_START_DIALOG_ID) {
    		dialog = createFirstStartDialog();
    	} else if (id ==  USER_REPORT_DIALOG_ID) {
    		dialog = createReportDialog();
    	} else {
    		dialog = super.onCreateDialog(id);
    	}

		return dialog;
	}
  
    @Override
    protected void onStart() {
    	super.onStart();

    	// Start a thread to execute load操作.
    	TextView titleView = (TextView) findViewById(R.id.firewall_log_manager_title);
    	
    	TextView desLogView = (TextView) findViewById(R.id.firewall_log_manager_des);
    	TextView desBlackView = (TextView) findViewById(R.id.firewall_user_rule_black_manager_des);
    	TextView desWhiteView = (TextView) findViewById(R.id.firewall_user_rule_white_manager_des);
    	
    	// A new thread is started on every `onStart`, so coming back to this screen runs the load
    	// again with the current views.
    	FirewallLoadThread loadThread = new FirewallLoadThread(this, 
    			desBlackView, desWhiteView, desLogView, titleView);
    	
    	loadThread.start();
    }
   
    /**
     * Thread that `onDestroy` waits for; while it is null there is nothing to wait on.
     */
    Thread loadThread;

    @Override
    protected void onDestroy() {
        // Wait for a pending load thread to finish.
        if (loadThread != null) {
    	    try {
				// Blocks the UI thread until that thread ends; an interrupt just ends the wait,
				// and destruction goes on.
				loadThread.join();
	            Log.e(TAG, "等待上次的线程加载完成");
			} catch (InterruptedException e) {
			}
    	}
        super.onDestroy();
    }
    
    /**
     * Does the same view lookup and thread start as `onStart`.
     */
    private void startStatisticsLoader() {
    	TextView titleView = (TextView) findViewById(R.id.firewall_log_manager_title);
    	
    	TextView desLogView = (TextView) findViewById(R.id.firewall_log_manager_des);
    	TextView desBlackView = (TextView) findViewById(R.id.firewall_user_rule_black_manager_des);
    	TextView desWhiteView = (TextView) findViewById(R.id.firewall_user_rule_white_manager_des);
    	
    	FirewallLoadThread loadThread = new FirewallLoadThread(this, 
    			desBlackView, desWhiteView, desLogView, titleView);
    	
    	loadThread.start();
    }

	@Override
	public void onClick(View v) {
		int id = v.getId();
		
		switch(id) {
		// Menu bar.
		case R.id.menu_bar_item_left:
			// A dialog shown through `showDialog` is built by `onCreateDialog` the first time and
			// then reused for the same id.
			showDialog(USER_REPORT_DIALOG_ID);
			break;
		case R.id.menu_bar_item_middle:
			// Show a hint depending on the network operator.
			checkSpServiceOperator();
			break;
		case R.id.menu_bar_item_right:
			Intent intent = new Intent(this,FirewallSettingsActivity.class);
			startActivity(intent);
			break;
		// Item.
		case R.id.firewall_log_manager_item:
			{
				Intent itent = new Intent(this, FirewallLogTabActivity.class);
				startActivity(itent);
			}
			break;
		case R.id.firewall_user_rule_black_manager_item:
			{
				Intent itent = new Intent(this, UserWhiteBlackTabActivity.class);
				// Both the black and the white row open the same tab activity; this extra picks
				// which tab it starts on.
				itent.putExtra("UserWhiteBlackTabActivity_current_tab", 
						UserWhiteBlackTabActivity.TAB_BLACK);
				
				startActivity(itent);
			}
			break;
		case R.id.firewall_user_rule_white_manager_item:
			{
				Intent itent = new Intent(this, UserWhiteBlackTabActivity.class);
				itent.putExtra("UserWhiteBlackTabActivity_current_tab", 
						UserWhiteBlackTabActivity.TAB_WHITE);
				
				startActivity(itent);
			}
			break;
		case R.id.firewall_service_sms_item:
		{
			Intent itent = new Intent(this, ServicesSmsListActivity.class);
			startActivity(itent);
		}
			break;
		case R.id.firewall_sms_scanner_item:
			startActivity(new Intent(this, SmsScannerActivity.class));
			break;
		case R.id.firewall_sms_backup_item:
			startActivity(new Intent(this, SmsBackupActivity.class));
			break;
		case R.id.firewall_location_query_item:
			{
				Intent itent = new Intent();
				// The target is named by package and class string instead of a class literal.
				itent.setClassName("com.ikingsoftjp.mguardprooem1",
				"com.ixvatra.security.commumgr.NumLocateQueryActivity");
				startActivity(itent);
			}
			break;
		case R.id.firewall_extra_setting_item:
			{			
				Intent itent = new Intent();
				itent.setClassName("com.ikingsoftjp.mguardprooem1",
						"com.ixvatra.security.commumgr.CallLocateSettingActivity");
				startActivity(itent);
			}
			break;
		}
	}	
	
	//根据运营商弹出一个开通提示.
	private void checkSpServiceOperator() {
		// Network operator code (MCC+MNC).
		String operator = null;
	    // MCC+MNC string, such as "46001"; it can be empty when the phone is not registered on a
	    // network.
	    operator = ((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();
	    
	    // A null or empty code shows nothing at all.
	    if (!TextUtils.isEmpty(operator)) {
	    	if (operator.equals(OPERATOR_CODE_CMCC_46000) || 
	    			operator.equals(OPERATOR_CODE_CMCC_46002) ||
	    			operator.equals(OPERATOR_CODE_CMCC_46007) ||
	    			operator.equals(OPERATOR_CODE_CMCC_310260)) {
	            AlertDialog.Builder builder = new AlertDialog.Builder(this);
	            builder.setTitle(R.string.firewall_tips_sp_service_query_cmcc_note_title);
	            builder.setMessage(R.string.firewall_tips_sp_service_query_cmcc_note_text);
	            // Not cancelable, so only the two buttons close it.
	            builder.setCancelable(false);
	            AlertDialog dialog = builder.create();
	            // `ServiceCallClickListener` holds this activity, so it can reach package-level
	            // members such as `sendSms`.
	            dialog.setButton(getString(android.R.string.ok), new ServiceCallClickListener(this));
	            dialog.setButton2(getString(android.R.string.cancel), new NoOpClickListener(this));
	            dialog.show();
	    	} else if (operator.equals("46001")) {
	    		Toast.makeText(this, getString(R.string.firewall_tips_sp_service_chinaunicom), Toast.LENGTH_LONG).show();
	    	} else if (operator.equals("46003")) {
	    		Toast.makeText(this, getString(R.string.firewall_tips_sp_service_chinatelecom), Toast.LENGTH_LONG).show();
	    	} else {
	    		// Any other code is put into the message, so for "310410" the toast shows that
	    		// exact string.
	    		Toast.makeText(this, getString(R.string.firewall_tips_sp_service_query_sp_unknown, operator), Toast.LENGTH_LONG).show();
	    	}
	    }
	}

	void sendSms(String number, String text) {
		try {
			// A broadcast with an empty `Intent` and request code 0 is passed as the sent
			// callback.
			PendingIntent sentIntent = PendingIntent.getBroadcast(this, 0, new Intent(), 0);
			
			SmsManager.getDefault().sendTextMessage(number, null, text, sentIntent, null);
			// Shown as soon as `sendTextMessage` returns, which means the message was handed to
			// `SmsManager`, not that it was delivered.
			Toast.makeText(this, getString(R.string.firewall_tips_sp_service_query_succeed), Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			// Any exception from building the intent or sending ends up here, with no retry.
			Toast.makeText(this, getString(R.string.firewall_tips_sp_service_query_failed), Toast.LENGTH_LONG).show();
			
			e.printStackTrace();
		}
	}

	private Dialog createReportDialog() {
    	Dialog dialog = null;
    	
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.firewall_user_report_dialog_title);
		// Tapping a row dismisses the dialog and passes that row's index to `reportItemListener`.
		builder.setItems(R.array.firewall_user_report_dialog_items, reportItemListener);
		dialog = builder.create();
		
		return dialog;
	}

	private Dialog createFirstStartDialog() {
		SharedPreferences pre = getSharedPreferences(FIRST_START_PREF_KEY,
    			MODE_PRIVATE);

		Dialog dialog = null;
		
    	AlertDialogBuilder builder = new AlertDialogBuilder(this, (byte) 0);
    	
		// Inflated with no parent, because the dialog attaches the view itself.
		View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_checkdialog, null);
	    TextView textView1 = (TextView) contentView.findViewById(R.id.firewall_checkdialog_text1);
	    textView1.setText(R.string.firewall_dialog_join_cloud_message);
	    CheckBox checkBox1 = (CheckBox) contentView.findViewById(R.id.firewall_checkdialog_checkbox1);
	    
		builder.setView(contentView);
		builder.setMessage(R.string.firewall_dialog_join_cloud_title);
		// The OK listener gets the preferences so the first-start flag can be written from the
		// dialog.
		builder.setPositiveButton(R.string.btn_ok, 
				new FirstRunConfirmListener(this, pre));
		// The cancel listener also gets the check box, so its checked state can be read when
		// Cancel is pressed.
		builder.setNegativeButton(R.string.btn_cancel, 
				new FirstRunCheckListener(this, checkBox1, pre));
		
		dialog = builder.create();
		
		return dialog;
	}
}
