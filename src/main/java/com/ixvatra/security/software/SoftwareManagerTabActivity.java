package com.ixvatra.security.software;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * The software manager's three tabs, switched by the radio buttons under them: the installed
 * apps, the necessary apps page and the hot apps page.
 */
public class SoftwareManagerTabActivity extends TabActivity {
	TabHost tabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.software_tab_activity);
		tabHost = getTabHost();
		// Tabs are added in this order, indices 0 to 2: installed, necessary, hot.
		tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator("tab1")
				.setContent(new Intent(this, SoftwareManager2.class)));
		tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator("tab2")
				.setContent(new Intent(this, NecessaryInstalledActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("tab3").setIndicator("tab3")
				.setContent(new Intent(this, HotTopActivity.class)));
		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.software_tab_radio);
		radioGroup.setOnCheckedChangeListener(new SoftwareTabCheckListener(this));
		// The button is checked after the listener is set, so the listener also handles the first
		// button.
		radioGroup.check(R.id.radio_button0);
	}
}
