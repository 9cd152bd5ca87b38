/*
 * Builds the log manager title. A positive new count is wrapped in bold red HTML with the
 * new_count suffix and inserted into the title format; otherwise an empty string is inserted. The
 * result is parsed with Html.fromHtml before being set.
 */
package com.drarivik.kinghelper.firewall;

import android.text.Html;

import com.ikingsoftjp.mguardprooem1.R;

final class LogManagerTitleUpdater implements Runnable
{
	final FirewallLoadThread owner;
	
	final int newCount;
	
	LogManagerTitleUpdater(FirewallLoadThread owner,final int newCount) 
	{
		this.owner = owner;
		this.newCount = newCount;
	}

	@Override
	public void run()
	{
		String msg;
		if (newCount > 0)
		{
			String str = "(<b><font color='red'>";
			str += newCount;
			str += owner.firewallActivity.getString(R.string.new_count);
			str += "</font></b>)";
			msg = owner.firewallActivity.getString(R.string.firewall_log_manager_title,str);
		}
		else
		{
			msg = owner.firewallActivity.getString(R.string.firewall_log_manager_title,"");
		}
		CharSequence text = Html.fromHtml(msg);
		owner.totalView.setText(text);
	}
}
