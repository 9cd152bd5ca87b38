/*
 * Builds the cloud-sync home menu as a two-line list of five entries, shown in the order they are
 * added in onCreate. Each entry is a map holding a title, a description and an ActivityLauncher
 * for its target screen, and the item click listener is given this activity.
 */
package com.ixvatra.security.sync.ui;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.main.BaseTitleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Home menu of the cloud backup: account, backup, restore, history and registration.
 */
public class SyncMainActivity extends BaseTitleActivity {
	/**
	 * Package-private, and each map also holds a VMAP_ITEM_CLASS value that the adapter does not
	 * show, because its from-keys name only the title and description.
	 */
	List itemList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setTitledContentView(savedInstanceState, R.layout.kn_sync_main, R.string.sync_main_title);
		itemList = new ArrayList();
		addItem(R.string.sync_account_mgr, R.string.sync_main_account_desc, AccountMgrAct.class);
		addItem(R.string.sync_main_backup_title, R.string.sync_main_backup_desc, SyncBackupActivity.class);
		addItem(R.string.sync_main_restore_title, R.string.sync_main_restore_desc, SyncRestoreActivity.class);
		addItem(R.string.sync_history_title, R.string.sync_history_desc, SyncHistoryActivity.class);
		// The registration entry uses sync_account_phone as its description.
		addItem(R.string.sync_account_register, R.string.sync_account_phone, RegisterAct.class);
		ListView listView = (ListView) findViewById(R.id.sync_main_list);
		listView.setAdapter(new SimpleAdapter(this, itemList, android.R.layout.simple_list_item_2,
				new String[] { "VMAP_ITEM_TITLE", "VMAP_ITEM_DESC" }, new int[] { android.R.id.text1, android.R.id.text2 }));
		listView.setOnItemClickListener(new MainItemClickListener(this));
	}

	private void addItem(int title, int desc, Class target) {
		HashMap item = new HashMap();
		item.put("VMAP_ITEM_TITLE", getString(title));
		item.put("VMAP_ITEM_DESC", getString(desc));
		// Stores a launcher object bound to this activity, not the bare class.
		item.put("VMAP_ITEM_CLASS", new ActivityLauncher(this, target));
		itemList.add(item);
	}
}
