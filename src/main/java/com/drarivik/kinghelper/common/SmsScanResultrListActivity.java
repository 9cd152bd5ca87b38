/*
 * Lists inbox SMS of one scan category, grouped into one row per sender with a message count. The
 * user can select rows to delete, report or open in a detail screen. The message IDs and category
 * arrive as intent extras, and each resume runs a grouped query through SmsQueryHandler whose
 * cursor feeds SmsResultAdapter. Reporting logs each message from the selected senders, then
 * either asks about blacklisting them or reuses the stored answer. The result intent carries the
 * deleted count back to the caller.
 */
package com.drarivik.kinghelper.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;
import com.drarivik.kinghelper.util.AddressUtils;
import com.drarivik.kinghelper.util.NetworkUtils;
import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.drarivik.kinghelper.firewall.core.FirewallLogWriter;
import com.ixvatra.security.util.AlertDialogBuilder;
import com.ixvatra.security.util.CheckDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 扫描结果拦截短信列表
 * 
 */
public class SmsScanResultrListActivity extends ListActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
    protected static final String TAG = "SmsScanResultrListActivity";
    
    /**
     * Dialog IDs passed to showDialog and matched in onCreateDialog.
     */
    private static final int DIALOG_ADD_TO_BLACK = 0x03000;  // 提示加入黑名单
    private static final int DIALOG_DELETE_CONFIRM = 0x04000;// 删除确认的提示
    
    private SmsQueryHandler queryHandler;	// 查询handler
    ProgressBar progressBar;								// 显示进度条
    TextView loadingText;										// 提示正在加载扫描结果
    private Button reportButton;							// 举报
    private Button deleteButton;							// 删除
    CheckBox selectAllBox;									// 选择框
    /**
     * Category taken from the intent; it picks the title and, in the adapter, how locations are
     * looked up.
     */
    String smsType;												// 短信类型
    
    Context appContext;
	/**
	 * Inbox message IDs from the intent, possibly null; every query here is limited to them.
	 */
	ArrayList smsIds;										// Sms的ID值列表
	/**
	 * Number of messages deleted in the detail screen, echoed to the caller through the result
	 * intent.
	 */
	int deletedCount = 0;									// 删除的短信数目
	boolean deleting = false;
	
	private int titleResId;									// 标题资源ID
	/**
	 * Toast message that hasValidSelection shows when nothing is selected; each button sets it
	 * before the check.
	 */
	private int selectionErrorResId;						// 选择错误
	/**
	 * Created by the adapter; keys are row positions, and only selected rows are present.
	 */
	SparseBooleanArray checkedItems;						// 用于记录被选中的Item
	SmsResultAdapter adapter;
	
	/** Intent 的Extra值 短信地址 */
	public static final String EXTRA_SMS_ADDRESS  = "sms_address";
	/** Intent 的Extra值 短信的条数 */
	public static final String EXTRA_SMS_COUNT    = "sms_count";
	/** Intent 的Extra值 短信的人名 */
	public static final String EXTRA_SMS_NAME     = "sms_name";
	/** Intent 的Extra值 短信的包的ID */
	public static final String EXTRA_SMS_IDS      = "mSms_ids";
	public static final String EXTRA_SMS_DELETE_COUNT = "sms_delete_count";
	/** Intent 的Extra值 短信类型*/
	public static final String EXTRA_SMS_TYPE = "smstype";
	
	
	/** 恶意短信*/
	public static final String TYPE_MALICIOUS = "Malicious";
	/** 可疑短信*/
	public static final String TYPE_SUSPICIOUS = "Suspicious";
	/** SP短信*/
	public static final String TYPE_SP = "sp";
	/** 白名单短信*/
	public static final String TYPE_WHITE = "white";
	
	/** 进入添加到白名单模式*/
	private static final int MODE_WHITE = 1;
	/** 进入添加到黑名单模式*/
	private static final int MODE_BLACK = 2;
	
	/** 提示加入黑名单的相关的常量信息*/
	static final String PREF_ADD_TO_BLACK_DIALOG = SmsScanResultrListActivity.class.getName() + "_user_report_add2black_show_dialog";
	/**
	 * Holds the last Yes/No answer of the blacklist dialog, which is applied without asking once
	 * the dialog is suppressed; it defaults to true.
	 */
	static final String PREF_ADD_TO_BLACK_STATUS = PREF_ADD_TO_BLACK_DIALOG + "_status";
    /**
     * Formats row times as hours:minutes, then month/day.
     */
    static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("HH:mm MM/dd");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_scan_result);

        progressBar = (ProgressBar) findViewById(R.id.activity_list_load_progressbar);
        loadingText = (TextView) findViewById(R.id.activity_list_load_textview);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);
        loadingText.setText(R.string.firewall_tips_progressbar_load);
        
        selectAllBox = (CheckBox) findViewById(R.id.sms_scan_result_select_all);
        selectAllBox.setOnClickListener(this);
        
        reportButton = (Button) findViewById(R.id.sms_scan_result_report_button);
        reportButton.setOnClickListener(this);
        
        deleteButton = (Button) findViewById(R.id.sms_scan_result_delete_button);
        deleteButton.setOnClickListener(this);

        Intent mIntent = getIntent();
        smsType = mIntent.getStringExtra(EXTRA_SMS_TYPE);
        // Returns null when the extra is absent; the where-clause builder and reportSelectedSms
        // both accept that.
        smsIds = mIntent.getIntegerArrayListExtra(EXTRA_SMS_IDS);
        
        if(TYPE_MALICIOUS.equals(smsType)){
        	titleResId = R.string.sms_scanner_result_malicious_title;
        }else if(TYPE_SUSPICIOUS.equals(smsType)){
        	titleResId = R.string.sms_scanner_result_suspicious_title;
        }else if(TYPE_SP.equals(smsType)){
        	titleResId = R.string.sms_scanner_result_sp_title;
        }else if(TYPE_WHITE.equals(smsType)){
        	titleResId = R.string.sms_scanner_result_white_title;
        }
        
        setTitle(titleResId);
        // The result is set up front, so leaving without deleting still returns RESULT_OK with the
        // category and a count of zero.
        deletedCount = 0;
        Intent finishIntent = getIntent();
        finishIntent.putExtra(EXTRA_SMS_DELETE_COUNT, deletedCount);
        finishIntent.putExtra(EXTRA_SMS_TYPE, smsType);
        setResult(RESULT_OK,finishIntent);
        FirewallListManager.init(getApplicationContext());
        
        adapter = new SmsResultAdapter(this,this);
        setListAdapter(adapter);
        getListView().setOnItemClickListener(this);
        
        queryHandler = new SmsQueryHandler(this,this);
        // appContext is first read in the adapter's getView, which runs only after onCreate
        // returns, so assigning it last is enough.
        appContext = getApplicationContext();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Re-queries on every resume, so the rows are reloaded after returning from the detail
		// screen.
		progressBar.setVisibility(View.VISIBLE);
        loadingText.setText(R.string.firewall_tips_progressbar_load);
		queryScanResults();
	}
	
    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == DIALOG_ADD_TO_BLACK) {
            return createAddToBlackDialog();
        }else if(id == DIALOG_DELETE_CONFIRM){
        	return createDeleteConfirmDialog();
        } else {
            return super.onCreateDialog(id);
        }
    } 
    
    /**
	 * 查询扫描的结果
	 * */
	final void queryScanResults(){
		String selection = buildIdWhereClause(smsIds);
		// With no IDs the clause would be empty, so a fixed ID condition keeps the WHERE clause
		// valid.
		if(TextUtils.equals(selection, "")){
			selection = "Sms._ID = 0";
		}
		
		// COUNT is read by bindView for titles and by onItemClick for the detail screen.
		String[] projection = new String[] {
				"COUNT(*) AS COUNT", "_id", "address", "body", "date"};
		
		// The suffix relies on the provider wrapping the selection in parentheses. It closes that
		// parenthesis, appends GROUP BY address and comments out the rest, giving one row per
		// sender with a COUNT. For example, IDs 4 and 9 become _id = 4 OR _id = 9) GROUP BY
		// address --(.
		queryHandler.startQuery(1, null, 
        		android.provider.Telephony.Sms.Inbox.CONTENT_URI, projection, selection + ") GROUP BY address --(", null, null);
	}

    @Override
	public void onClick(View v) {
    	if (v.getId() == R.id.sms_scan_result_select_all) {// 全选
    		toggleSelectAll();
    	} else if(v.getId() == R.id.sms_scan_result_delete_button){// 删除
    		// The error message is chosen before validation, so the toast names the action that
    		// failed.
    		selectionErrorResId = R.string.firewall_tips_delete_failure_no_sms_selected;
    		if (hasValidSelection()) {
    			showDialog(DIALOG_DELETE_CONFIRM);
    		}
    	} else if(v.getId() == R.id.sms_scan_result_report_button){// 举报
    		selectionErrorResId = R.string.firewall_tips_report_failure_no_sms_selected;
    		if(hasValidSelection()){
    			reportSelectedSms();
    		}
    	}
    }
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 matches the detail screen launched in onItemClick; its deleted count
        // replaces this screen's result.
        if ((requestCode == 2) && (resultCode == RESULT_OK)) {
        	deletedCount = data.getIntExtra(EXTRA_SMS_DELETE_COUNT, 0);
        	Intent intent = getIntent();
        	intent.putExtra(EXTRA_SMS_DELETE_COUNT, deletedCount);
        	intent.putExtra(EXTRA_SMS_TYPE, smsType);
        	setResult(RESULT_OK,intent);
        } 
    }
    
	// 删除时的确认，用户确认是否真的删除已选中的短信
	private Dialog createDeleteConfirmDialog(){
		AlertDialog.Builder aBuilder = new AlertDialog.Builder(this);
		aBuilder.setTitle(R.string.sms_scanner_result_delete_title);
		aBuilder.setMessage(R.string.sms_scanner_result_delete_message);
		aBuilder.setPositiveButton(getString(R.string.firewall_ok), new DeleteConfirmClickListener(this));
		aBuilder.setNegativeButton(getString(R.string.firewall_cancel), new DismissClickListener(this));
		return aBuilder.create();
	}
	
	// 是否加入黑名单对话框
	private Dialog createAddToBlackDialog(){
        AlertDialogBuilder builder = new AlertDialogBuilder(this, (byte) 0);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_checkdialog, null);
        TextView text1 = (TextView) view.findViewById(R.id.firewall_checkdialog_text1);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.firewall_checkdialog_checkbox1);

        text1.setText(R.string.firewall_dialog_add_to_black_message);
        builder.setView(view);
        builder.setMessage(R.string.firewall_dialog_add_to_black_title);
        builder.setPositiveButton(getString(R.string.ffirewall_dialog_add_to_black_button_yes), 
        		new AddToBlackYesListener(this));
        builder.setNegativeButton(getString(R.string.ffirewall_dialog_add_to_black_button_no), 
        		new AddToBlackNoListener(this));

        // onCreateDialog runs once per ID, so later showDialog calls reuse the same dialog and
        // checkbox.
        CheckDialog dlg = builder.create();
        // The dismiss listener saves the checkbox whichever button closed the dialog, while each
        // button listener records its own answer.
        dlg.setOnDismissListener(new DialogDismissListener(this,checkBox));

        return dlg;
	}
	
	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, SmsScanResultDetailListActivity.class);
		// getItem returns the adapter's cursor moved to this row.
		Cursor cursor = (Cursor)(adapter.getItem(position));
		String dNameAddress = cursor.getString(cursor.getColumnIndex("address"));
		int count = cursor.getInt(cursor.getColumnIndex("COUNT"));
		String dName  = NetworkUtils.getContactName(this, AddressUtils.normalize(dNameAddress));
		// Without a contact name, the detail screen gets the normalized address as the display
		// name.
		if(TextUtils.isEmpty(dName)){
			intent.putExtra(EXTRA_SMS_NAME, AddressUtils.normalize(dNameAddress));
		}else{
			intent.putExtra(EXTRA_SMS_NAME, dName);
		}
			
		intent.putExtra(EXTRA_SMS_COUNT, count);
		intent.putExtra(EXTRA_SMS_ADDRESS, dNameAddress);
		// The full ID list and the current deleted count are passed along, so the detail screen
		// works within the same scan results.
		intent.putExtra(EXTRA_SMS_IDS, smsIds);
		intent.putExtra(EXTRA_SMS_DELETE_COUNT, deletedCount);
		
		startActivityForResult(intent, 2);
	}
    
	/**
	 * 选中需要举报的短信
	 * */
	private void reportSelectedSms() {
        
		ArrayList addresses = getSelectedAddresses();	// 获得选中的记录
		// Nothing is reported when there are no message IDs or no selected addresses.
		if (smsIds == null || smsIds.size() == 0 || addresses == null || addresses.size() == 0) {
			return;
		}

		// For example, IDs 4 and 9 with address 10086 give ( _id = 4 OR _id = 9 ) AND ( address =
		// '10086' ). Only messages from the selected senders among the scanned IDs are logged,
		// newest first.
		String where = " ( " + buildIdWhereClause(smsIds) + " )  AND  ( " + buildAddressWhereClause(addresses) + " ) ";
		Cursor cursor = this.getContentResolver().query(android.provider.Telephony.Sms.Inbox.CONTENT_URI, null, where, null, "date DESC");
		if (cursor != null) {
			if(cursor.getCount() > 0){
				while(cursor.moveToNext()){
					String address      = cursor.getString(cursor.getColumnIndex("address"));
					String body         = cursor.getString(cursor.getColumnIndex("body"));
					FirewallLogWriter.writeLog(getApplicationContext(), AddressUtils.normalize(address), 
							body, 5, null);
				}
			}
			cursor.close();
		}
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The dialog appears until the user ticks its checkbox. After that, the stored Yes/No
		// answer is applied directly, and it defaults to adding to the blacklist.
		if(prefs.getBoolean(PREF_ADD_TO_BLACK_DIALOG, true)){	// 显示弹出框
			showDialog(DIALOG_ADD_TO_BLACK);
		}else {
			showReportToast();
			
			boolean isAddToBlack = prefs.getBoolean(PREF_ADD_TO_BLACK_STATUS, true);
			if (isAddToBlack) {
				addAddressesToLists(addresses);
			}
			// The selection is cleared on both paths; on the dialog path, the Yes and No listeners
			// clear it.
			adapter.clearSelection();
		}
	}
	
	/**
	 * 切换全选的功能
	 * */
	private void toggleSelectAll(){
		// The click has already toggled the box, so its current state is the one requested.
		if (selectAllBox.isChecked()) {// 全选 （执行选中 ）
			// Clearing first leaves exactly positions 0 to getCount()-1 set, for example 0, 1 and
			// 2 for three rows; the notifications then rebind the rows as checked.
			adapter.clearSelection();
			for (int i = 0; i < adapter.getCount(); i++) {
				checkedItems.put(i, true);
			}
			adapter.notifyDataSetChanged();
			adapter.notifyDataSetInvalidated();    
			selectAllBox.setChecked(true);
			
		} else {// 全选 （取消选中）
			adapter.clearSelection();
			selectAllBox.setChecked(false);
		}
	}
	
	/**
	 * 构造短信ID的Where语句
	 * 比如返回: "_id = 1 OR _id = 2"
	 * */
	static String buildIdWhereClause(ArrayList mSms_ids){// 构造短信包包含的ID值
		StringBuffer  where = new StringBuffer("");
	    // Null or empty input gives an empty string, which queryScanResults replaces with its
	    // fallback condition.
	    if(mSms_ids != null && mSms_ids.size() > 0){
		    for(int i = 0; i < mSms_ids.size(); i++){
		    	// IDs are joined with OR; for example, [1, 2] gives _id = 1 OR _id = 2.
		    	if(i == 0){
		    		where.append("_id").append(" = ").append(mSms_ids.get(i));
		    	}
		    	else{
		    		where.append(" OR ").append("_id").append(" = ").append(mSms_ids.get(i));
		    	}
		    }
	    }
    	return where.toString();
	}
	
	/**
	 * 构造短信地址的Where语句，地址中的单引号会被转义
	 * */
	static String buildAddressWhereClause(ArrayList address){
		StringBuffer  where = new StringBuffer("");
	    if(address != null && address.size() > 0){
		    for(int i = 0; i < address.size(); i++){
		    	// Each address is quoted with its single quotes doubled, so O'Neil becomes address
		    	// = 'O''Neil', and entries are joined with OR. Null or empty input gives an empty
		    	// string.
		    	if(i == 0){
		    		where.append("address").append(" = ").append("'").append(String.valueOf((String)address.get(i)).replace("'", "''")).append("'");
		    	}
		    	else{
		    		where.append(" OR ").append("address").append(" = ").append("'").append(String.valueOf((String)address.get(i)).replace("'", "''")).append("'");
		    	}
		    }
	    }
    	return where.toString();
	}

	final void showReportToast() {
        final int mass;
        // The message depends only on network availability at this moment.
        if (NetworkUtils.isNetworkAvailable(SmsScanResultrListActivity.this)) {
        	mass = R.string.firewall_tips_report_sucess;
        } else {
        	mass = R.string.firewall_tips_report_failre_no_network;
        }
        Toast.makeText(SmsScanResultrListActivity.this, mass, Toast.LENGTH_LONG).show();
	}

	/**
	 * Blacklists each address found in neither list, labelled with its contact name; addresses
	 * already in either list are skipped.
	 */
	final void addAddressesToLists(ArrayList addresses) {
		int index;
		ArrayList<Boolean> whiteAddFailed = new ArrayList<>();
		ArrayList<Boolean> blackAddFailed = new ArrayList<>();
		
		int count = addresses.size();
		String address;
		for (index = 0; index < count; ++index) {
		    address = (String) addresses.get(index);
		    boolean isInBlacklist = false;
		    boolean isInWhitelist = false;

		    if (FirewallListManager.isInList(address, MODE_BLACK)) {
		        blackAddFailed.add(Boolean.valueOf(true));
		        isInBlacklist = true;
		    }

		    if (FirewallListManager.isInList(address, MODE_WHITE)) {
		        whiteAddFailed.add(Boolean.valueOf(true));
		        isInWhitelist = true;
		    }

		    if (!isInBlacklist && !isInWhitelist) {
		        FirewallListManager.addToList(MODE_BLACK, address, NetworkUtils.getContactName(this, 
		        		AddressUtils.normalize(address)), 3);
		    }
		}

		boolean failed = false;
		for (index = 0; index < whiteAddFailed.size(); ++index) {
		    if (whiteAddFailed.get(index)) {
		        failed = true;
		        break;
		    }
		}

		// Any whitelisted address turns the toast into the whitelist failure message, even when
		// other addresses were added. For example, A in the whitelist and B in no list adds B but
		// shows the failure message. Otherwise the success message shows, even when some addresses
		// were already blacklisted.
		if (failed) {
		    Toast.makeText(this, R.string.firewall_log_detail_add2white_failre, 
		    		Toast.LENGTH_SHORT).show();
		} else {
		    Toast.makeText(this, R.string.firewall_log_detail_add2black_success, 
		    		Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 获得选中的短信的地址，完整地址
	 * */
	final ArrayList getSelectedAddresses(){
		// Positions come back in ascending order. The addresses are read raw from the adapter's
		// cursor without normalizing, so they match the address column used in
		// buildAddressWhereClause.
		ArrayList positions = adapter.getSelectedPositions();
		ArrayList addresses = new ArrayList();
		Cursor cursor = adapter.getCursor();
		for (int i = 0, count = positions.size(); i < count; ++i) {
		    int index = ((Integer) positions.get(i)).intValue();
		    cursor.moveToPosition(index);
		    String address = cursor.getString(cursor.getColumnIndex("address"));
		    addresses.add(address);
		}
		return addresses;
	}
	
	/*
	 * 选择是否有效
	 * */
	private boolean hasValidSelection() {
		boolean res = true;
        ArrayList selectPositions = adapter.getSelectedPositions();
        // An empty list takes priority over an empty selection, so the toast gives the no-data
        // message instead of the button's own message.
        if (adapter.getCount() <= 0) {
            Toast.makeText(this, R.string.firewall_tips_report_failure_sms_no_data, 
            		Toast.LENGTH_SHORT).show();
            res = false;
        } else if (selectPositions.size() <= 0) {
            Toast.makeText(this, selectionErrorResId, Toast.LENGTH_SHORT).show();
            res = false;
        }else{
        	res = true;
        }
        
		return res;
	}
	
	/**
	 * 无数据时的提示信息
	 * */
	public final void showNoDataState() {
		// Only the loading text changes; SmsQueryHandler hides the progress bar.
		loadingText.setText(R.string.firewall_tips_report_failure_sms_no_data);
	}
}
