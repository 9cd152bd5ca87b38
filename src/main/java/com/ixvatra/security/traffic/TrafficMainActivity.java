/*
 * Shows the current billing cycle's mobile traffic as used, left and limit, loaded off the main
 * thread and posted back. On each start the activity registers a receiver for
 * "updateTrafficMainData" and hands a TrafficMainLoader to SimInfoReader.execute. loadData sends a
 * long[] {used, limit} to updateHandler as message 0, and showData writes it into the three texts
 * and the icon. The SMS button sends the carrier query, stores its send time in TrafficConfig,
 * then shows a progress dialog while an SmsReplyChecker waits on smsHandler; onResume restarts
 * that wait while a send time is still stored.
 */
package com.ixvatra.security.traffic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.util.ByteFormat;

import java.util.Date;

/**
 * This cycle's mobile traffic against the monthly limit. The use can be corrected by hand or by
 * the carrier's reply to a query SMS.
 */
public class TrafficMainActivity extends Activity implements View.OnClickListener {
	/**
	 * False from onStart until onStop, true after onStop.
	 */
	boolean stopped;
	/**
	 * Replaced by a freshly inflated view on each showUsedTrafficDialog call; it is the view shown
	 * in that dialog.
	 */
	View usedTrafficInputView;
	/**
	 * Null until the first waitForReply; onResume checks isShowing so a second progress dialog is
	 * not stacked over a visible one.
	 */
	ProgressDialog loadingDialog;

	private TrafficIcon2 trafficIcon;
	private TextView usedText;
	private TextView leftText;
	private TextView limitText;
	private TrafficDataReceiver receiver;
	/**
	 * Receives message 0 from loadData with the long[] that showData expects.
	 */
	private final TrafficMainUpdateHandler updateHandler = new TrafficMainUpdateHandler(this);
	final TrafficMainHandler smsHandler = new TrafficMainHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.traffic_main_activity);
		trafficIcon = (TrafficIcon2) findViewById(R.id.traffic_icon);
		usedText = (TextView) findViewById(R.id.traffic_used_text);
		leftText = (TextView) findViewById(R.id.traffic_left_text);
		limitText = (TextView) findViewById(R.id.traffic_limit_text);
		findViewById(R.id.traffic_correct_button).setOnClickListener(new TrafficMainClickListener(this));
		findViewById(R.id.traffic_sms_button).setOnClickListener(this);
		// Created once here, but registered only between onStart and onStop.
		receiver = new TrafficDataReceiver(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		stopped = false;
		// Registered here and unregistered in onStop so each registration is balanced;
		// unregistering a receiver that is not registered throws IllegalArgumentException.
		registerReceiver(receiver, new IntentFilter("updateTrafficMainData"));
		// Reloads on every start, so figures changed while the screen was hidden show up when it
		// returns.
		refreshData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A query sent from the overdue dialog is still waiting for its reply.
		if (TrafficConfig.getInstance(this).checkSmsSendDate != 0
				&& (loadingDialog == null || !loadingDialog.isShowing())) {
			waitForReply();
		}
	}

	@Override
	protected void onStop() {
		stopped = true;
		unregisterReceiver(receiver);
		// Pairs with the startAnimation in showData so the icon does not animate while the
		// activity is stopped.
		trafficIcon.stopAnimation();
		super.onStop();
	}

	/**
	 * Loads the counted use on the monitor's thread; the result comes back as message 0.
	 */
	void refreshData() {
		SimInfoReader.execute(this, new TrafficMainLoader(this));
	}

	/**
	 * Background load: the cycle's use and limit.
	 */
	static void loadData(TrafficMainActivity activity) {
		TrafficConfig config = TrafficConfig.getInstance(activity);
		TrafficDatabase database = TrafficDatabase.getInstance(activity);
		// Stays 0 if the database cannot be opened, so the screen then shows 0 B used next to the
		// real limit.
		long used = 0;
		if (database.open(true)) {
			Date now = new Date();
			// The record covers the cycle that contains now, with the bounds taken from the
			// config.
			TrafficRecord record = database.queryRecord(config.getCycleStart(now), config.getCycleEnd(now));
			// Received and sent bytes both count against the limit.
			used = record.rxBytes + record.txBytes;
			database.close();
		}
		// Example: 300 MB used with a 1 GB limit sends {314572800, 1073741824}.
		activity.updateHandler.obtainMessage(0, new long[] { used, config.monthlyLimit }).sendToTarget();
	}

	/**
	 * Shows the loaded use; a limit of 0 is not set.
	 */
	static void showData(TrafficMainActivity activity, Object data) {
		// data must be the long[] built in loadData; any other object throws ClassCastException
		// here.
		long used = ((long[]) data)[0];
		long limit = ((long[]) data)[1];
		activity.usedText.setText(activity.getString(R.string.kn_traffic_main_used,
				ByteFormat.formatBytes(used)));
		if (limit > 0) {
			activity.leftText.setText(activity.getString(R.string.kn_traffic_main_left,
					ByteFormat.formatBytes(Math.max(0, limit - used))));
			activity.limitText.setText(activity.getString(R.string.kn_traffic_main_limit,
					ByteFormat.formatBytes(limit)));
		} else {
			activity.leftText.setText(activity.getString(R.string.kn_traffic_main_left,
					activity.getString(R.string.kn_traffic_not_set)));
			activity.limitText.setText(activity.getString(R.string.kn_traffic_main_limit,
					activity.getString(R.string.kn_traffic_not_set)));
		}
		// The icon gets both values even when the limit is 0.
		activity.trafficIcon.setProgress(used, limit);
		activity.trafficIcon.startAnimation();
	}

	/**
	 * Asks for this month's use in MB.
	 */
	static void showUsedTrafficDialog(TrafficMainActivity activity) {
		activity.usedTrafficInputView = activity.getLayoutInflater().inflate(
				R.layout.traffic_used_input_dialog, null);
		new AlertDialog.Builder(activity)
				.setTitle(R.string.kn_traffic_main_correct)
				.setView(activity.usedTrafficInputView)
				.setPositiveButton(android.R.string.ok, new TrafficLimitDialogListener(activity))
				.setNegativeButton(R.string.alert_dialog_cancel, new TrafficDialogCancelListener(activity))
				.show();
	}

	/**
	 * Sends the carrier's query SMS and waits for its reply.
	 */
	@Override
	public void onClick(View view) {
		// Without a carrier address the fix dialog opens instead, and nothing is sent or stored.
		if (CarrierSmsHelper.getSmsAddress(this) == null) {
			startActivity(new Intent(this, TrafficFixSmsOverTimeDialog.class));
			return;
		}
		// On a failed send only a toast shows: no send time is stored and no wait starts.
		if (!CarrierSmsHelper.sendQuerySms()) {
			Toast.makeText(this, R.string.kn_traffic_sms_send_failed, Toast.LENGTH_LONG).show();
			return;
		}
		TrafficConfig config = TrafficConfig.getInstance(this);
		// This stored time is what onResume tests, so the wait resumes after the activity has been
		// stopped and brought back.
		config.checkSmsSendDate = System.currentTimeMillis();
		config.saveSetting(this, R.string.kn_traffis_check_sms_senddate);
		waitForReply();
	}

	private void waitForReply() {
		// Each call creates a new dialog; the guard in onResume keeps it from running while one is
		// already showing.
		loadingDialog = ProgressDialog.show(this, null, getString(R.string.kn_traffic_sms_waiting));
		// The checker is posted once, after SmsReplyChecker.INTERVAL milliseconds.
		smsHandler.postDelayed(new SmsReplyChecker(this), SmsReplyChecker.INTERVAL);
	}
}
