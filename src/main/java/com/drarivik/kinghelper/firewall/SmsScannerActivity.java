/*
 * Screen for scanning stored SMS and showing four counts. The scan button locks itself, shows the
 * progress bar and starts an SmsScanTask with this activity. The four items open
 * SmsScanResultrListActivity with a type and a list of ids from scanResult, and do nothing while
 * scanResult is null. Deletions reported back are subtracted from the matching count. The time of
 * the last scan is kept in the default preferences and shown on create. A task still running when
 * the activity is destroyed is cancelled.
 */
package com.drarivik.kinghelper.firewall;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drarivik.kinghelper.common.SmsScanResultrListActivity;
import com.ikingsoftjp.mguardprooem1.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 短信扫描: SmsScanTask sorts the stored SMS into malicious, suspicious, SP and safe lists; each
 * list opens in SmsScanResultrListActivity.
 */
public class SmsScannerActivity extends Activity implements View.OnClickListener {

	/** Default preferences: time of the last finished scan. */
	static final String PREF_LAST_SCAN_TIME = SmsScannerActivity.class.getName() + "_last_scan_time";
	/**
	 * Lets onActivityResult recognise replies that come from the result list.
	 */
	private static final int REQUEST_SCAN_RESULT = 1;
	/**
	 * Minute precision; used both for the stored last-scan time and for a newly recorded one.
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm");

	/**
	 * Null until a scan fills it; while null, clicks on the four items are ignored.
	 */
	ScanResult scanResult;
	/**
	 * Counts shown in brackets beside each label. onActivityResult lowers them as SMS are deleted.
	 */
	int maliciousCount;
	int suspiciousCount;
	int spCount;
	int whiteCount;
	ProgressBar progressBar;
	TextView scanningTipsView;

	private Button scanButton;
	private TextView maliciousView;
	private TextView suspiciousView;
	private TextView spView;
	private TextView whiteView;
	private SmsScanTask scanTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms_scanner);
		progressBar = (ProgressBar) findViewById(R.id.sms_scanner_progressbar);
		scanningTipsView = (TextView) findViewById(R.id.sms_scanner_tips);
		scanButton = (Button) findViewById(R.id.sms_scanner_scan_button);
		maliciousView = (TextView) findViewById(R.id.sms_scanner_malicious_item);
		suspiciousView = (TextView) findViewById(R.id.sms_scanner_suspicious_item);
		spView = (TextView) findViewById(R.id.sms_scanner_sp_item);
		whiteView = (TextView) findViewById(R.id.sms_scanner_white_item);
		scanButton.setOnClickListener(this);
		maliciousView.setOnClickListener(this);
		suspiciousView.setOnClickListener(this);
		spView.setOnClickListener(this);
		whiteView.setOnClickListener(this);

		// 0 means no scan was ever recorded; the tip then keeps the layout's text.
		long lastScan = PreferenceManager.getDefaultSharedPreferences(this).getLong(PREF_LAST_SCAN_TIME, 0);
		if (lastScan > 0) {
			scanningTipsView.setText(getString(R.string.sms_scanner_last_scan_time, DATE_FORMAT.format(new Date(lastScan))));
		}
		// The counts are all 0 on create, so every label reads "(0)".
		showScanResult(this, scanResult);
	}

	@Override
	protected void onDestroy() {
		// Cancels with interruption only when a task exists and has not finished.
		if (scanTask != null && scanTask.getStatus() != AsyncTask.Status.FINISHED) {
			scanTask.cancel(true);
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.sms_scanner_scan_button) {
			// The button stays off until onScanDone turns it back on, so only one scan task runs
			// at a time.
			scanButton.setEnabled(false);
			progressBar.setProgress(0);
			progressBar.setVisibility(View.VISIBLE);
			scanTask = new SmsScanTask(this);
			scanTask.execute();
		} else if (scanResult == null) {
			// 还没有扫描结果
			return;
		} else if (id == R.id.sms_scanner_malicious_item) {
			// Lists map to items this way: matchedList is malicious, unknownList is suspicious,
			// serviceNumberList is SP, and safeList is white.
			openResultList(SmsScanResultrListActivity.TYPE_MALICIOUS, scanResult.matchedList);
		} else if (id == R.id.sms_scanner_suspicious_item) {
			openResultList(SmsScanResultrListActivity.TYPE_SUSPICIOUS, scanResult.unknownList);
		} else if (id == R.id.sms_scanner_sp_item) {
			openResultList(SmsScanResultrListActivity.TYPE_SP, scanResult.serviceNumberList);
		} else if (id == R.id.sms_scanner_white_item) {
			openResultList(SmsScanResultrListActivity.TYPE_WHITE, scanResult.safeList);
		}
	}

	private void openResultList(String type, ArrayList ids) {
		Intent intent = new Intent(this, SmsScanResultrListActivity.class);
		intent.putExtra(SmsScanResultrListActivity.EXTRA_SMS_TYPE, type);
		// The ids travel as an integer list extra, together with the type that the reply echoes
		// back.
		intent.putIntegerArrayListExtra(SmsScanResultrListActivity.EXTRA_SMS_IDS, ids);
		startActivityForResult(intent, REQUEST_SCAN_RESULT);
	}

	/**
	 * The result list reports how many of its SMS were deleted; they leave the count of that type.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Replies to other requests, cancelled lists and missing data leave the counts as they
		// are.
		if (requestCode != REQUEST_SCAN_RESULT || resultCode != RESULT_OK || data == null) {
			return;
		}
		// Defaults to 0, so a missing extra changes nothing. Example: malicious 7 with 3 deleted
		// becomes 4.
		int deleted = data.getIntExtra(SmsScanResultrListActivity.EXTRA_SMS_DELETE_COUNT, 0);
		String type = data.getStringExtra(SmsScanResultrListActivity.EXTRA_SMS_TYPE);
		if (SmsScanResultrListActivity.TYPE_MALICIOUS.equals(type)) {
			maliciousCount -= deleted;
		} else if (SmsScanResultrListActivity.TYPE_SUSPICIOUS.equals(type)) {
			suspiciousCount -= deleted;
		} else if (SmsScanResultrListActivity.TYPE_SP.equals(type)) {
			spCount -= deleted;
		} else if (SmsScanResultrListActivity.TYPE_WHITE.equals(type)) {
			whiteCount -= deleted;
		}
		showScanResult(this, scanResult);
	}

	/**
	 * Relabels each item with its title and current count from the activity's fields.
	 */
	static void showScanResult(SmsScannerActivity activity, ScanResult result) {
		activity.maliciousView.setText(activity.getString(R.string.sms_scanner_result_malicious_title) + " (" + activity.maliciousCount + ")");
		activity.suspiciousView.setText(activity.getString(R.string.sms_scanner_result_suspicious_title) + " (" + activity.suspiciousCount + ")");
		activity.spView.setText(activity.getString(R.string.sms_scanner_result_sp_title) + " (" + activity.spCount + ")");
		activity.whiteView.setText(activity.getString(R.string.sms_scanner_result_white_title) + " (" + activity.whiteCount + ")");
	}

	/**
	 * Resets the scan UI. Clearing scanTask leaves onDestroy nothing to cancel.
	 */
	static void onScanDone(SmsScannerActivity activity) {
		activity.progressBar.setVisibility(View.GONE);
		activity.scanButton.setEnabled(true);
		activity.scanTask = null;
	}

	/**
	 * commit writes the time synchronously, and the tip shows it at once in the same format
	 * onCreate uses.
	 */
	static void recordScanTime(SmsScannerActivity activity) {
		long now = System.currentTimeMillis();
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
		editor.putLong(PREF_LAST_SCAN_TIME, now);
		editor.commit();
		activity.scanningTipsView.setText(activity.getString(R.string.sms_scanner_last_scan_time, DATE_FORMAT.format(new Date(now))));
	}
}
