/*
 * Holder that pairs a list of items with an SmsCategory for the services SMS list activity; both
 * start null.
 */
package com.drarivik.kinghelper.firewall;

import java.util.List;

public final class SmsFilterHolder
{
	final ServicesSmsListActivity activity;
	public List items;
	public SmsCategory category;
	
	public SmsFilterHolder(ServicesSmsListActivity activity)
	{
		this.activity = activity;
		items = null;
		category = null;
	}
}
