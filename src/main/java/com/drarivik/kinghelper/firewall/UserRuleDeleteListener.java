/*
 * Confirms a rule deletion. It deletes the rule by its id through FirewallListManager, requeries
 * the adapter's cursor, and then sets the activity's listAdapter on its list again.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;
import android.database.Cursor;

import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.drarivik.kinghelper.firewall.constants.FirewallMatchResult;

final class UserRuleDeleteListener implements
		DialogInterface.OnClickListener 
{
	
	//用户规则列表的Adapter
	final UserRuleCursorAdapter adapter;
	
	// FirewallMatchResult对象
	final FirewallMatchResult rule;
	
	/**
	 * 删除确认
	 */
	UserRuleDeleteListener(UserRuleCursorAdapter adapter,FirewallMatchResult rule) 
	{
		this.adapter = adapter;
		this.rule = rule;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		//从数据库中删除指定的规则
		FirewallListManager.deleteRule(rule.id);
		
		Cursor cursor = adapter.getCursor();
		
		// requery reloads the rows on the calling thread before the list adapter is set again.
		cursor.requery();
		
		adapter.activity.setListAdapter(adapter.activity.listAdapter);
	}

}
