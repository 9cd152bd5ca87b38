/*
 * Hosts four child activities in a TabHost: the main figures, the app ranking, the settings and
 * the handbook. The indicators are plain tag strings; the RadioGroup below the tabs does the
 * switching through TrafficTabListener. With extra_to_main true the group checks radio_button2,
 * and otherwise radio_button0. Checking a button here runs the listener set just before it.
 */
package com.ixvatra.security.traffic;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * The traffic monitor's four tabs, switched by the radio buttons under them. The setup prompt
 * (extra extra_to_main) opens on the settings, where the monthly limit is set.
 */
public class TrafficTabActivity extends TabActivity {
	TabHost tabHost;
	int currentTab = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.traffic_tab_activity);

		tabHost = getTabHost();
		// The order of addTab fixes the tab indexes 0 to 3: main, apps, settings, handbook.
		tabHost.addTab(tabHost.newTabSpec("tab_traffic_main").setIndicator("tab_traffic_main")
				.setContent(new Intent(this, TrafficMainActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("tab_soft_traffic").setIndicator("tab_soft_traffic")
				.setContent(new Intent(this, TrafficSoftListActivity2.class)));
		tabHost.addTab(tabHost.newTabSpec("tab_traffic_settings").setIndicator("tab_traffic_settings")
				.setContent(new Intent(this, TrafficSettingActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("tab_traffic_handbook").setIndicator("tab_traffic_handbook")
				.setContent(new Intent(this, TrafficHandbookActivity.class)));

		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.traffic_tab_radio);
		// The listener is set before the initial check so that first check reaches it as well.
		radioGroup.setOnCheckedChangeListener(new TrafficTabListener(this));
		if (getIntent().getBooleanExtra("extra_to_main", false)) {
			radioGroup.check(R.id.radio_button2);
		} else {
			radioGroup.check(R.id.radio_button0);
		}
	}
}
