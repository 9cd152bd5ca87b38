/*
 * Sets the owning load thread's blacklist view. A positive count is formatted into the black
 * manager description, while zero or a negative count shows the no-data text instead.
 */
package com.drarivik.kinghelper.firewall;

import com.ikingsoftjp.mguardprooem1.R;

final class BlackManagerTextUpdater implements Runnable
{
	
	final FirewallLoadThread owner;
	
	final int count;
	
	BlackManagerTextUpdater(FirewallLoadThread owner,final int count) 
	{
		this.owner = owner;
		this.count = count;
	}

	@Override
	public void run()
	{
		if (count > 0)
		{
			String msg = owner.firewallActivity.getString(R.string.firewall_user_rule_black_manager_des,count);
			owner.blacklistView.setText(msg);
		}
		else
		{
			owner.blacklistView.setText(R.string.firewall_user_rule_black_manager_des_no_data);
		}
		
	}
}
