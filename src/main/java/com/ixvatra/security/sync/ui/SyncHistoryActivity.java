/*
 * Shows the stored sync history lines in a two-line list and lets the user clear them. Each stored
 * line is split at its first semicolon into a time and an operation. onResume rebuilds the list
 * each time the screen comes back, and onConfirmClicked clears the stored lines and then rebuilds
 * the list the same way.
 */
package com.ixvatra.security.sync.ui;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.main.BaseTitleActivity;
import com.ixvatra.security.sync.SyncConfig;
import com.ixvatra.security.util.AlertDialogBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the backup and restore history, newest first; the button clears it after a confirmation.
 */
public class SyncHistoryActivity extends BaseTitleActivity {
	/**
	 * Set in onCreate; loadHistory uses it, so onCreate has to run before onResume, which the
	 * activity lifecycle guarantees.
	 */
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setTitledContentView(savedInstanceState, R.layout.kn_sync_history, R.string.sync_history_title);
		listView = (ListView) findViewById(R.id.sync_history_list);
		findViewById(R.id.sync_history_clear).setOnClickListener(new SyncHistoryClickListener2(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here rather than only in onCreate picks up lines added while another screen
		// was in front, such as a line added by a backup.
		loadHistory();
	}

	private void loadHistory() {
		List rows = new ArrayList();
		try {
			for (String line : SyncConfig.loadHistory()) {
				// The limit of 2 keeps any later semicolons in the operation text, so "t;backup;x"
				// gives "t" and "backup;x". A line with no semicolon gives one part, so the
				// operation is empty.
				String[] parts = line.split(";", 2);
				HashMap row = new HashMap();
				row.put("TIME", parts[0]);
				row.put("OPERATION", parts.length > 1 ? parts[1] : "");
				rows.add(row);
			}
		} catch (IOException e) {
			// Rows read before the failure are still shown through the adapter set below.
			runOnUiThread(new LoadFailedToastRunnable(this));
		}
		listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
				new String[] { "TIME", "OPERATION" }, new int[] { android.R.id.text1, android.R.id.text2 }));
	}

	final void handleClick() {
		new AlertDialogBuilder(this, (byte) 0)
				.setTitle(R.string.sync_history_clear)
				.setMessage(R.string.sync_history_clear_confirm)
				.setPositiveButton(R.string.btn_ok, new SyncHistoryClickListener(this))
				.setNegativeButton(R.string.btn_cancel, null)
				.show();
	}

	final void onConfirmClicked() {
		// The reload builds a new adapter from what SyncConfig returns after the clear.
		SyncConfig.clearHistory();
		loadHistory();
	}
}
