/*
 * Ranks apps by traffic counted since the configured statistics date. Each start shows a progress
 * dialog and hands a SoftListRefreshRunnable to SimInfoReader.execute. refresh queries the
 * database and posts the vector to SoftListHandler as message 0. It posts message 1 instead when
 * nothing came back and the platform has no per-UID counters; showNotSupported then hides the
 * list, the tabs and their labels.
 */
package com.ixvatra.security.traffic;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;

import java.util.Date;
import java.util.Vector;

/**
 * Apps ranked by their traffic since counting began: total, mobile or Wi-Fi, chosen by the tabs.
 */
public class TrafficSoftListActivity2 extends ListActivity {
	Vector appTraffics;
	SoftListAdapter adapter;
	/**
	 * Created on each onStart and dismissed in onStop.
	 */
	ProgressDialog loadingIndicator;
	RadioGroup tabRadioGroup;
	ListView listView;
	TextView notSupportText;
	TextView summaryText;
	TextView unitText;
	private final SoftListHandler handler = new SoftListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.traffic_soft_list_activity);
		tabRadioGroup = (RadioGroup) findViewById(R.id.traffic_softlist_tab_radio);
		tabRadioGroup.setOnCheckedChangeListener(new SoftListTabListener(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
		loadingIndicator = ProgressDialog.show(this, null, getString(R.string.kn_traffic_loading));
		SimInfoReader.execute(this, new SoftListRefreshRunnable(this));
	}

	@Override
	protected void onStop() {
		// Dismissed before the activity stops so the dialog's window is not left attached.
		loadingIndicator.dismiss();
		super.onStop();
	}

	/**
	 * Loads the ranking on the monitor's thread: message 0 carries it, message 1 tells that this
	 * phone counts no traffic per app.
	 */
	void refresh() {
		Vector apps = new Vector();
		TrafficDatabase database = TrafficDatabase.getInstance(this);
		if (database.open(true)) {
			// Counting starts at the beginning of the day that holds the statistics date.
			apps = database.queryApps(SimInfoTask.dayStart(new Date(TrafficConfig.getInstance(this).statisticsDate)));
			database.close();
		}
		// Both conditions must hold: an empty list on a phone that does count per-UID traffic
		// still goes out as message 0 and shows as an empty ranking.
		if (apps.isEmpty() && TrafficStats.getUidRxBytes(Process.myUid()) == TrafficStats.UNSUPPORTED) {
			handler.sendEmptyMessage(1);
		} else {
			handler.obtainMessage(0, apps).sendToTarget();
		}
	}

	void showNotSupported() {
		// Looked up on the first call only and reused after that.
		if (notSupportText == null) {
			notSupportText = (TextView) findViewById(R.id.traffic_soft_list_not_support);
		}
		notSupportText.setVisibility(View.VISIBLE);
		getListView().setVisibility(View.GONE);
		tabRadioGroup.setVisibility(View.GONE);
		findViewById(R.id.traffic_softlist_tab_summary).setVisibility(View.GONE);
		findViewById(R.id.traffic_danwei_mb).setVisibility(View.GONE);
	}
}
