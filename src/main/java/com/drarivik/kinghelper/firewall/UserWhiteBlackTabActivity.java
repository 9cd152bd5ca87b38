/*
 * Hosts two UserWhiteBlackListActivity instances as tabs, black first and white second, each told
 * its list through the MODE extra. The caller's extra selects the white tab only when it equals
 * TAB_WHITE.
 */
package com.drarivik.kinghelper.firewall;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.ikingsoftjp.mguardprooem1.R;

/**
 * The black list and the white list in two tabs; the extra UserWhiteBlackTabActivity_current_tab
 * picks the tab to open.
 */
public class UserWhiteBlackTabActivity extends TabActivity {

	/**
	 * Tab tags, which are also the values a caller may pass in the current-tab extra.
	 */
	static final String TAB_BLACK = "UserWhiteBlackTabActivity_current_tab_black";
	static final String TAB_WHITE = "UserWhiteBlackTabActivity_current_tab_white";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec(TAB_BLACK).setIndicator(getString(R.string.firewall_user_rule_black_manager))
				.setContent(new Intent(this, UserWhiteBlackListActivity.class).putExtra(UserWhiteBlackListActivity.MODE, FirewallListManager.LIST_BLACK)));
		tabHost.addTab(tabHost.newTabSpec(TAB_WHITE).setIndicator(getString(R.string.firewall_user_rule_white_manager))
				.setContent(new Intent(this, UserWhiteBlackListActivity.class).putExtra(UserWhiteBlackListActivity.MODE, FirewallListManager.LIST_WHITE)));
		// A missing or other value keeps the black tab, which is current because it was added
		// first.
		if (TAB_WHITE.equals(getIntent().getStringExtra("UserWhiteBlackTabActivity_current_tab"))) {
			tabHost.setCurrentTabByTag(TAB_WHITE);
		}
	}
}
