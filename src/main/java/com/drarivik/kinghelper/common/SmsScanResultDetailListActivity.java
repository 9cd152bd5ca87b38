/*
 * Lists the inbox messages from one address whose ids arrive in the launching intent, and lets the
 * user report, delete or blacklist them. onCreate reads the extras and builds the views, adapter
 * and query handler. onResume shows the loading text and calls loadSmsList, which joins
 * buildIdSelection with the escaped address and starts the query through SmsQueryHandler2. The
 * report button writes one firewall log entry per matching message, then either opens the
 * add-to-blacklist dialog or follows stored preferences to toast and call addAddressToBlacklist.
 * Dialogs are managed through showDialog ids, and their button handlers are separate classes that
 * receive this activity.
 */
package com.drarivik.kinghelper.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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
 * 短信扫描结果详情列表
 */
public class SmsScanResultDetailListActivity extends ListActivity implements View.OnClickListener,
		AdapterView.OnItemLongClickListener {
	protected static final String TAG = "SmsScanResultDetailListActivity";

	/** 选中的条目 */
	ArrayList smsIds;
	/** 短信地址 */
	String smsAddress;
	/** 短信标题 */
	String smsName;
	/** 短信数量 */
	int smsCount;
	/** 被删除的短信总数 */
	int deleteCount;
	/** 被选中的条目 */
	int selectedPosition;
	/** 详情标题栏 */
	TextView titleView;
	/** 查询过程中显示 */
	ProgressBar loadProgressBar;
	/** 查询过程中显示 */
	TextView loadTextView;
	private Button reportButton;
	private Button deleteConversationButton;

	/**
	 * Created in onCreate with this activity; loadSmsList starts every inbox query through it
	 * under QUERY_TOKEN.
	 */
	private SmsQueryHandler2 queryHandler;

	/** 短信展示列表数据 */
	SmsScanResultAdapter adapter;
	/** 应用上下文 */
	Context appContext;

	private static final int QUERY_TOKEN = 1;
	/**
	 * Dialog ids passed to showDialog; onCreateDialog maps each one to its own create method.
	 */
	private static final int DIALOG_REPORT_CONFIRM = 1;
	private static final int DIALOG_DELETE_CONVERSATION = 2;
	private static final int DIALOG_DELETE_ITEM = 3;
	/** 隐藏”确认举报“的的对话框的键 */
	static final String PREF_KEY_SHOW_ADD_TO_BLACK_DIALOG = SmsScanResultDetailListActivity.class.getName()
			+ "_user_report_add2black_show_dialog";
	/** ”确认举报“的”添加到黑名单“的多选框默认状态 */
	static final String PREF_KEY_ADD_TO_BLACK_DIALOG_STATUS = SmsScanResultDetailListActivity.class.getName()
			+ "_user_report_add2black_show_dialog_status";

	/** 短信类型标签 */
	public static final String EXTRA_SMS_TYPE = "smstype";
	/** 被选中的条目 */
	public static final String EXTRA_SMS_IDS = "sms_ids";
	/** 恶意短信类型标签 */
	public static final String TYPE_MALICIOUS = "Malicious";
	/** 可疑短信类型标签 */
	public static final String TYPE_SUSPICIOUS = "Suspicious";
	/** SP信息类型标签 */
	public static final String TYPE_SP = "sp";
	/** 白名单短信类型标签 */
	public static final String TYPE_WHITE = "white";
	/** 时间格式 */
	static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("HH:mm MM/dd");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or the framework rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_list_scan_result_detail);
		titleView = (TextView) findViewById(R.id.list_item_pick_title);
		loadProgressBar = (ProgressBar) findViewById(R.id.activity_list_load_progressbar);
		loadTextView = (TextView) findViewById(R.id.activity_list_load_textview);
		loadProgressBar.setIndeterminate(true);
		loadProgressBar.setVisibility(View.VISIBLE);
		loadTextView.setVisibility(View.VISIBLE);
		loadTextView.setText(R.string.firewall_tips_progressbar_load);
		reportButton = (Button) findViewById(R.id.sms_scan_result_report_button);
		reportButton.setOnClickListener(this);
		deleteConversationButton = (Button) findViewById(R.id.sms_scan_result_delete_conversation_button);
		deleteConversationButton.setOnClickListener(this);

		smsAddress = getIntent().getStringExtra(SmsScanResultrListActivity.EXTRA_SMS_ADDRESS);
		// The ids are read under SmsScanResultrListActivity.EXTRA_SMS_IDS ("mSms_ids"), not this
		// class's EXTRA_SMS_IDS; a null list makes buildIdSelection return an empty string.
		smsIds = getIntent().getIntegerArrayListExtra(SmsScanResultrListActivity.EXTRA_SMS_IDS);
		smsName = getIntent().getStringExtra(SmsScanResultrListActivity.EXTRA_SMS_NAME);
		smsCount = getIntent().getIntExtra(SmsScanResultrListActivity.EXTRA_SMS_COUNT, 0);
		// With name "Bank" and count 3 the title reads "Bank (3)"; missing extras give "null (0)".
		titleView.setText(smsName + " (" + smsCount + ")");

		// 初始化删除数量
		deleteCount = getIntent().getIntExtra(SmsScanResultrListActivity.EXTRA_SMS_DELETE_COUNT, 0);
		Intent intent = getIntent();
		intent.putExtra(SmsScanResultrListActivity.EXTRA_SMS_DELETE_COUNT, deleteCount);
		setResult(RESULT_OK, intent);

		// Initialised before any report can reach addAddressToBlacklist, which uses isInList and
		// addToList.
		FirewallListManager.init(getApplicationContext());
		getListView().setOnItemLongClickListener(this);

		adapter = new SmsScanResultAdapter(this, this);
		setListAdapter(adapter);
		queryHandler = new SmsQueryHandler2(this, this);
		appContext = getApplicationContext();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadProgressBar.setVisibility(View.VISIBLE);
		loadTextView.setText(R.string.firewall_tips_progressbar_load);
		// Querying here rather than in onCreate means the list is read again each time the
		// activity returns to the foreground.
		loadSmsList();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// With managed dialogs the framework calls this once per id and reuses the result, so each
		// create method runs at most once per activity instance.
		Dialog dialog = null;
		switch (id) {
		case DIALOG_REPORT_CONFIRM:
			dialog = createAddToBlackDialog();
			break;
		case DIALOG_DELETE_CONVERSATION:
			dialog = createDeleteConversationDialog();
			break;
		case DIALOG_DELETE_ITEM:
			dialog = createDeleteItemDialog();
			break;

		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	final void loadSmsList() {
		String selection;
		// For ids [4, 9] and address 555 the selection is " ( _id = 4 OR _id = 9 )  AND  ( address
		// = '555' ) ". An empty or null id list falls back to a fixed clause, so the parentheses
		// never stay empty.
		String ids = buildIdSelection(smsIds);
		if (TextUtils.equals(ids, "")) {
			ids = "Sms._ID = 0";
		}
		// String.valueOf turns a null address into "null", and sqlEscapeString wraps the value in
		// single quotes and doubles any quote inside it.
		selection = " ( " + ids + " )  AND  ( address = " + DatabaseUtils.sqlEscapeString(String.valueOf(smsAddress))
				+ " ) ";

		String[] projection = {"date", "_id", "address", "body"};
		// Only the inbox is queried, and no sort order is passed, so rows come back in the
		// provider's default order.
		queryHandler.startQuery(QUERY_TOKEN, null, android.provider.Telephony.Sms.Inbox.CONTENT_URI, projection, selection, null,
				null);
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		if (viewId == R.id.sms_scan_result_select_all) {
		} else if (viewId == R.id.sms_scan_result_delete_conversation_button) {
			showDialog(DIALOG_DELETE_CONVERSATION);
		} else if (viewId == R.id.sms_scan_result_report_button) {
			String conversationSelection;
			// As in loadSmsList, an empty id list falls back to "_id = 0" so the selection stays
			// valid SQL.
			String s = buildIdSelection(smsIds);
			if (TextUtils.equals(s, "")) {
				s = "_id = 0";
			}
			conversationSelection = " ( " + s + " )  AND  ( address = "
					+ DatabaseUtils.sqlEscapeString(String.valueOf(smsAddress)) + " ) ";

			// Queries all columns of the matching inbox messages, newest first.
			ContentResolver resolver = getContentResolver();
			Cursor cursor = resolver.query(android.provider.Telephony.Sms.Inbox.CONTENT_URI, null, conversationSelection, null,
					"date DESC");
			if(cursor!=null){
				if (cursor.getCount() > 0) {
					// Each matching message is logged under its formatted sender number and body,
					// with type code 5 and a null final argument.
					while(cursor.moveToNext()){
						String phone = cursor.getString(cursor.getColumnIndex("address"));
						phone = AddressUtils.formatNumber(phone);
						String body = cursor.getString(cursor.getColumnIndex("body"));
						FirewallLogWriter.writeLog(getApplicationContext(), phone,
								body, 5, null);
					}
				}
				cursor.close();
			}	
			
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(SmsScanResultDetailListActivity.this);
			// Both preferences default to true when never stored, so the first report always shows
			// the confirmation dialog.
			boolean showSecondDialog = pref.getBoolean(PREF_KEY_SHOW_ADD_TO_BLACK_DIALOG, true);
			if( showSecondDialog ){
				showDialog(DIALOG_REPORT_CONFIRM);
			}else{
				// Without the dialog, the result toast is shown first, and the sender is
				// blacklisted only if the stored checkbox state is true.
				showReportResult();
				boolean status = pref.getBoolean(PREF_KEY_ADD_TO_BLACK_DIALOG_STATUS, true);
				if( status ){
					addAddressToBlacklist();
				}
			}
		}
	}

	private Dialog createDeleteItemDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// selectedPosition is set by onItemLongClick before this dialog is requested.
		builder.setTitle(R.string.sms_scan_result_delete_item_dialog_title);
		builder.setItems(R.array.sms_scan_result_delete_item_dialog_items, itemClickListener);
		return builder.create();
	}

	/**
	 * Assigned during construction, before onCreate, and holds this activity for use when a list
	 * item in the delete dialog is chosen.
	 */
	private DialogInterface.OnClickListener itemClickListener = new DeleteSmsClickListener(this);

	private Dialog createDeleteConversationDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.sms_scanner_result_delete_title);
		builder.setMessage(R.string.sms_scan_result_delete_conversation_dialog_message);
		// Both buttons get handlers built with this activity; the conversation dialog itself runs
		// no query.
		builder.setPositiveButton(getString(R.string.firewall_ok), new DeleteConversationListener(this));
		builder.setNegativeButton(getString(R.string.firewall_cancel), new CancelDeleteListener(this));
		return builder.create();
	}

	private Dialog createAddToBlackDialog() {
		AlertDialogBuilder builder;
		builder = new AlertDialogBuilder(this, (byte) 0);
		View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_checkdialog, null);
		// The custom content carries the explanatory text and a checkbox, while the builder's
		// message line shows the title string.
		final TextView textView1 = (TextView) contentView.findViewById(R.id.firewall_checkdialog_text1);
		final CheckBox checkBox = (CheckBox) contentView.findViewById(R.id.firewall_checkdialog_checkbox1);
		textView1.setText(R.string.firewall_dialog_add_to_black_message);
		builder.setView(contentView);
		builder.setMessage(R.string.firewall_dialog_add_to_black_title);
		builder.setPositiveButton(getString(R.string.ffirewall_dialog_add_to_black_button_yes),
				new AddToBlackYesListener2(this));
		builder.setNegativeButton(getString(R.string.ffirewall_dialog_add_to_black_button_no),
				new AddToBlackNoListener2(this));
		CheckDialog addToBlackDialog = builder.create();
		// The same CheckBox instance shown in the dialog is handed to the dismiss listener, so
		// that handler works on the box the user saw.
		addToBlackDialog.setOnDismissListener(new DialogDismissListener2(this, checkBox));
		return addToBlackDialog;
	}

	/**
	 * Runs the same steps as the report button in onClick: logs each matching inbox message, then
	 * either shows the confirmation dialog or uses the stored preferences to toast and blacklist.
	 */
	private void reportSelectedSms() {
		String conversationSelection;
		String s = buildIdSelection(smsIds);
		if (TextUtils.equals(s, "")) {
			s = "_id = 0";
		}
		conversationSelection = " ( " + s + " )  AND  ( address = "
				+ DatabaseUtils.sqlEscapeString(String.valueOf(smsAddress)) + " ) ";

		ContentResolver resolver = getContentResolver();
		Cursor cursor = resolver
				.query(android.provider.Telephony.Sms.Inbox.CONTENT_URI, null, conversationSelection, null, "date DESC");
		if(cursor!=null){
			if (cursor.getCount() > 0) {
				while(cursor.moveToNext()){
					String phone = cursor.getString(cursor.getColumnIndex("address"));
					phone = AddressUtils.formatNumber(phone);
					String body = cursor.getString(cursor.getColumnIndex("body"));
					FirewallLogWriter.writeLog(getApplicationContext(), phone, body,
							5, null);
				}
			}
			cursor.close();
		}		
		
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		boolean showSecondDialog = pref.getBoolean(PREF_KEY_SHOW_ADD_TO_BLACK_DIALOG, true);
		if( showSecondDialog ){
			showDialog(DIALOG_REPORT_CONFIRM);
		}else{
			showReportResult();
			boolean status = pref.getBoolean(PREF_KEY_ADD_TO_BLACK_DIALOG_STATUS, true);
			if( status ){
				addAddressToBlacklist();
			}
		}
	}

	/**
	 * 构建短信id的选择语句
	 */
	static String buildIdSelection(ArrayList ids) {
		// For ids [3, 7, 12] the result is "_id = 3 OR _id = 7 OR _id = 12"; a null or empty list
		// gives "". Each element is appended through its string form.
		StringBuffer buffer = new StringBuffer("");
		if (ids != null && ids.size() > 0) {
			for (int i = 0; i < ids.size(); i++) {
				// The first term has no leading " OR ", so the clause never starts with an
				// operator.
				if (i == 0) {
					buffer.append("_id").append(" = ").append(ids.get(i));
				} else {
					buffer.append(" OR ").append("_id").append(" = ").append(ids.get(i));
				}
			}
		}
		return buffer.toString();
	}

	final void showReportResult() {
		// The toast is chosen only by current network availability; nothing is sent from this
		// method.
		boolean netAvailable = NetworkUtils.isNetworkAvailable(this);
		if (netAvailable) {
			Toast.makeText(this, R.string.firewall_tips_report_sucess, Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this, R.string.firewall_tips_report_failre_no_network, Toast.LENGTH_LONG).show();
		}
	}

	final void addAddressToBlacklist() {
		// A null or empty address returns with no toast and no list change.
		if( TextUtils.isEmpty(smsAddress) ){
			return;
		}
		String phone = AddressUtils.formatNumber(smsAddress);
		// A number already on the white list is not blacklisted; the user sees the failure toast
		// instead.
		boolean fail = FirewallListManager.isInList(phone, FirewallListManager.LIST_WHITE);
		if (fail) {
			Toast.makeText(this, R.string.firewall_log_detail_add2white_failre, Toast.LENGTH_SHORT).show();
		} else {
			// A number already on the black list is not added again, but the success toast is
			// still shown.
			if( !FirewallListManager.isInList(phone, FirewallListManager.LIST_BLACK) ){
				// The location is looked up from the formatted number and stored with the entry,
				// together with the value 3.
				String city = NetworkUtils.getLocation(this, AddressUtils.formatNumber(phone));
				FirewallListManager.addToList(FirewallListManager.LIST_BLACK, phone, city,
						3);
			}
			Toast.makeText(this, R.string.firewall_log_detail_add2black_success, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		// The position is stored for the delete handlers, since showDialog itself takes only an
		// id.
		selectedPosition = position;
		showDialog(DIALOG_DELETE_ITEM);
		// Returning false leaves the long click unconsumed, so other long-click handling on the
		// list still runs.
		return false;
	}
}
