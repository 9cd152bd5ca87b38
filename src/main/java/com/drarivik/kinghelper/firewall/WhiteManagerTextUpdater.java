/*
 * Sets the owning load thread's whitelist view. A positive count is formatted into the white
 * manager description, while zero or a negative count shows the no-data text instead.
 */
package com.drarivik.kinghelper.firewall;

import com.ikingsoftjp.mguardprooem1.R;

final class WhiteManagerTextUpdater implements Runnable
{
	final FirewallLoadThread owner;
	
	final int count;
	
	WhiteManagerTextUpdater(FirewallLoadThread owner,final int count) 
	{
		this.owner = owner;
		this.count = count;
	}

	@Override
	public void run()
	{
		if (count > 0)
		{
			String msg = owner.firewallActivity.getString(R.string.firewall_user_rule_white_manager_des,count);
			owner.whitelistView.setText(msg);
		}
		else
		{
			owner.whitelistView.setText(R.string.firewall_user_rule_white_manager_des_no_data);
		}
		
	}
}
