/*
 * Watches the list adapter and enables the middle menu-bar item only while the adapter holds at
 * least one row, checking again on every data change.
 */
package com.drarivik.kinghelper.firewall;

import android.database.DataSetObserver;

import com.ikingsoftjp.mguardprooem1.R;

final class ListCountObserver extends DataSetObserver
{

	final UserWhiteBlackListActivity activity;

	ListCountObserver(UserWhiteBlackListActivity activity)
	{
	    super();
	    this.activity = activity;
	}

	public final void onChanged()
	{
	    activity.findViewById(R.id.menu_bar_item_middle).setEnabled(activity.listAdapter.getCount() > 0);
	}
}
