package com.drarivik.kinghelper.firewall;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.drarivik.kinghelper.firewall.constants.FirewallListManager;

/**
 * 服务短信管理: the inbox's SMS grouped by service category (number library and user categories),
 * one row per group; a group opens its senders in ServiceSmsGroupActivity.
 */
public class ServicesSmsListActivity extends ListActivity
{
	static final String EXTRA_CATEGORY = "service_sms_category";
	static final String EXTRA_TITLE = "service_sms_title";

	UserCategories userCategories;
	ServicesSmsAdapter adapter;

	/** One SMS of the inbox. */
	public static final class SMSContent
	{
		public String body;
		public long date;
		public String address;
		public int id;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The number library must be ready before the inbox is grouped.
		FirewallListManager.init(getApplicationContext());
		userCategories = new UserCategories(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The inbox is grouped anew on every return, so deletions and moves show up.
		reloadGroupList();
	}

	void reloadGroupList()
	{
		setListAdapter(loadGroups());
	}

	/** Reads the inbox and groups it anew. */
	final ServicesSmsAdapter loadGroups()
	{
		// A new adapter on every call, which replaces the field; a failed query leaves it with no
		// groups.
		adapter = new ServicesSmsAdapter(this, this);
		Cursor cursor = getContentResolver().query(android.provider.Telephony.Sms.Inbox.CONTENT_URI, null, null, null, "date DESC");
		if (cursor != null)
		{
			adapter.loadFromCursor(cursor);
			cursor.close();
		}
		return adapter;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		SmsGroup group = (SmsGroup) adapter.getItem(position);
		Intent intent = new Intent(this, ServiceSmsGroupActivity.class);
		// The group screen selects its senders by this category; the title only labels it.
		intent.putExtra(EXTRA_CATEGORY, group.category);
		intent.putExtra(EXTRA_TITLE, group.title);
		startActivity(intent);
	}
}
