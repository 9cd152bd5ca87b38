/*
 * Routes a tap on the main screen's list to the ActivityLauncher2 stored under key VMAP_ITEM_CLASS
 * in the map at that position of the activity's items.
 */
package com.ixvatra.security.protection.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class ListItemClickListener implements AdapterView.OnItemClickListener {

	final PreventTheftMainActivity activity;

	ListItemClickListener(PreventTheftMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ((ActivityLauncher2)((HashMap) activity.items.get(position)).get("VMAP_ITEM_CLASS")).launch();
    }

}
