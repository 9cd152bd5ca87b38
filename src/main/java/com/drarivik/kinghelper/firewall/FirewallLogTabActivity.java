/*
 * Hosts the two firewall log lists as tabs of a TabHost; each tab's content is its own activity,
 * started by intent.
 */
package com.drarivik.kinghelper.firewall;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * The block logs: a tab of blocked SMS and one of blocked calls. The extra
 * FirewallLogTabActivity_current_tab picks the tab to open.
 */
public class FirewallLogTabActivity extends TabActivity {

	static final String CURRENT_TAB = "FirewallLogTabActivity_current_tab";
	static final String TAB_SMS = "FirewallLogTabActivity_current_tab_sms";
	static final String TAB_CALL = "FirewallLogTabActivity_current_tab_call";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec(TAB_SMS).setIndicator(getString(R.string.firewall_log_tab_sms))
				.setContent(new Intent(this, FirewallSmsLogListActivity.class)));
		tabHost.addTab(tabHost.newTabSpec(TAB_CALL).setIndicator(getString(R.string.firewall_log_tab_call))
				.setContent(new Intent(this, FirewallCallLogListActivity.class)));
		// The SMS tab is added first and so opens by default; only the exact TAB_CALL value
		// switches to calls, and any other or missing extra keeps SMS.
		if (TAB_CALL.equals(getIntent().getStringExtra(CURRENT_TAB))) {
			tabHost.setCurrentTabByTag(TAB_CALL);
		}
	}
}
