/*
 * Item click listener for the SyncMainActivity list: it reads the clicked row's map from
 * activity.itemList and starts the ActivityLauncher stored under "VMAP_ITEM_CLASS".
 */
package com.ixvatra.security.sync.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class MainItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    public final void onItemClick(AdapterView parent, View view, int i, long l)
    {
        ((ActivityLauncher)((HashMap)activity.itemList.get(i)).get("VMAP_ITEM_CLASS")).start();
    }

    MainItemClickListener(SyncMainActivity mainActivity)
    {
        super();
        activity = mainActivity;
    }

    final SyncMainActivity activity;
}
