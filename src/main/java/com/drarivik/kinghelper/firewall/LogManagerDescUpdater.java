/*
 * Formats the intercepted call count and SMS count, in that order, into the log manager
 * description. It then sets that text on the owning load thread's sms count view.
 */
package com.drarivik.kinghelper.firewall;

import com.ikingsoftjp.mguardprooem1.R;

final class LogManagerDescUpdater implements Runnable
{
	
	final FirewallLoadThread owner;
	
	final int callCount;
	
	final int smsCount;
	
	LogManagerDescUpdater(FirewallLoadThread owner,final int callCount,final int smsCount) 
	{
		this.owner = owner;
		this.callCount = callCount;
		this.smsCount = smsCount;
	}

	@Override
	public void run()
	{
		//已成功拦截，(19条电话，23条短信)
		String msg = owner.firewallActivity.getString(R.string.firewall_log_manager_des,callCount,smsCount);
		owner.smsCountView.setText(msg);
	}
}
