package com.ixvatra.security.process;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.daltevex.mosecurity.location.ProcessKiller;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.model.ProcessItem;
import com.ixvatra.security.util.ByteFormat;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Running processes under a third-party and a system header, with CPU and memory. Tapping checks
 * a row, a long press ends it, Kill all ends the checked ones and Select all ends every one.
 */
public class ProcessManagerActivity extends Activity {
	/**
	 * Static, so it is shared by every instance; onCreate clears it and onDestroy sets it.
	 */
	static boolean finishRequested;

	ListView listView;
	ProcessListAdapter adapter;
	final ProcessHandler handler = new ProcessHandler(this);
	ProcessListLoader listLoader;
	View loadingView;
	ProcessUsageReader usageReader;
	ActivityManager activityManager;
	Button showSystemButton;
	/** Told of each check box the user changes. */
	final ProcessManagerActivity selector = this;

	boolean loading;
	boolean showLoadingIndicator = true;
	boolean showSystem = true;
	boolean directKill;
	boolean pendingKillAll;

	/** 1 name, 2 CPU, 3 memory; negative sorts the other way. */
	int sortMode;
	int systemCount;
	int thirdPartyCount;
	int selectedPosition;

	private TextView summaryText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.process_manager_activity);
		finishRequested = false;
		activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		usageReader = new ProcessUsageReader(this);
		listView = (ListView) findViewById(R.id.process_list);
		listView.setOnItemClickListener(new ProcessItemClickListener(this));
		listView.setOnItemLongClickListener(new ProcessItemLongClickListener(this));
		loadingView = findViewById(R.id.process_loading);
		summaryText = (TextView) findViewById(R.id.process_summary);
		showSystemButton = (Button) findViewById(R.id.process_show_system);
		showSystemButton.setText(R.string.pm_show_sys);
		showSystemButton.setOnClickListener(new ShowSystemToggleListener(this));
		findViewById(R.id.process_kill_all).setOnClickListener(new KillAllClickListener(this));
		findViewById(R.id.process_select_all).setOnClickListener(new SelectAllClickListener(this));
		// Message 4 starts the first load; onCreate itself builds no list.
		handler.sendEmptyMessage(4);
	}

	@Override
	protected void onDestroy() {
		finishRequested = true;
		super.onDestroy();
	}

	/**
	 * Ends every checked process and drops its row.
	 */
	int killCheckedProcesses() {
		int killed = 0;
		List items = adapter.getItems();
		// Going backwards, removing index i shifts no row not yet visited.
		for (int i = items.size() - 1; i >= 0; i--) {
			ProcessItem item = (ProcessItem) items.get(i);
			// Only types 2 and 4 are ended, 4 counted as system and 2 as third-party; rows of any
			// other type stay.
			if ((item.type == 2 || item.type == 4) && item.isChecked()) {
				ProcessKiller.killProcess(activityManager, item.getPackageName());
				if (item.type == 4) {
					systemCount--;
				} else {
					thirdPartyCount--;
				}
				items.remove(i);
				killed++;
			}
		}
		// The list and summary are refreshed only when something was removed.
		if (killed > 0) {
			adapter.notifyDataSetChanged();
			refreshAfterKill();
		}
		return killed;
	}

	/**
	 * Shows the memory left after a kill.
	 */
	void refreshAfterKill() {
		// 0 leaves the CPU total as it is; only the free memory is read again.
		updateUsageInfo(0);
	}

	/**
	 * Empties the list so that the next load builds it anew.
	 */
	void resetProcessList() {
		if (adapter != null) {
			adapter.getItems().clear();
			adapter.notifyDataSetChanged();
		}
		thirdPartyCount = 0;
		systemCount = 0;
		loading = false;
	}

	/**
	 * The summary line: the CPU the listed processes use, less removedCpu, and the free memory.
	 */
	void updateUsageInfo(int removedCpu) {
		// Clamped at zero: a total of 5 with 8 removed shows 0, not -3.
		usageReader.totalCpu = Math.max(0, usageReader.totalCpu - removedCpu);
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(memoryInfo);
		summaryText.setText(getString(R.string.pm_summary, usageReader.totalCpu + "%",
				ByteFormat.formatSize(memoryInfo.availMem)));
	}

	/** Row action 0: end the process. */
	void killItemProcess(int position) {
		ProcessItem item = adapter.getItemAt(position);
		// Rows of other types are left as they are.
		if (item.type == 2 || item.type == 4) {
			ProcessKiller.killProcess(activityManager, item.getPackageName());
			if (item.type == 4) {
				systemCount--;
			} else {
				thirdPartyCount--;
			}
			adapter.removeItem(position);
			// The item was read before removal, so its CPU share is still at hand to subtract.
			updateUsageInfo(item.getCpuUsage());
		}
	}

	/** Row action 1: open the app. */
	void launchItemApp(int position) {
		Intent intent = getPackageManager().getLaunchIntentForPackage(
				adapter.getItemAt(position).getPackageName());
		// Null when the package has no launch activity; then nothing opens.
		if (intent != null) {
			startActivity(intent);
		}
	}

	/** Row action 2: the app's details in the system settings. */
	void showItemAppDetails(int position) {
		startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.parse("package:" + adapter.getItemAt(position).getPackageName())));
	}

	/**
	 * In direct-kill mode a checked process ends at once.
	 */
	void onPackageChecked(String packageName) {
		// packageName is not used; every checked process is ended.
		killCheckedProcesses();
	}

	void onItemToggled(ProcessItem item) {
		listView.invalidateViews();
	}

	/**
	 * Dialog 2 asks before Kill all; dialog 3 holds the actions of the last row touched.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 2) {
			CheckBox dontAsk = new CheckBox(this);
			dontAsk.setText(R.string.pm_dont_ask_again);
			dontAsk.setOnClickListener(new ConfirmKillAllCheckListener(this));
			return new AlertDialog.Builder(this)
					.setMessage(R.string.pm_confirm_kill_all)
					.setView(dontAsk)
					.setPositiveButton(android.R.string.ok, new KillAllConfirmListener(this))
					.setNegativeButton(R.string.alert_dialog_cancel, new CancelDialogListener(this))
					.create();
		}
		if (id == 3) {
			return new AlertDialog.Builder(this)
					.setTitle(adapter.getItemAt(selectedPosition).getLabel())
					.setItems(R.array.pm_item_actions, new ProcessActionDialogListener(this))
					.create();
		}
		return null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 1, 0, R.string.pm_sort_name);
		menu.add(0, 2, 0, R.string.pm_sort_cpu);
		menu.add(0, 3, 0, R.string.pm_sort_memory);
		menu.add(0, 4, 0, R.string.pm_item_actions);
		// Ids 1 to 3 double as sortMode values; 4 and 5 are handled before any sorting.
		menu.add(0, 5, 0, R.string.auto_start_title);
		return true;
	}

	/**
	 * Sorting twice by the same column turns the order round. The menu also holds the actions of
	 * the last row touched and the list of apps that start at boot.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == 5) {
			startActivity(new Intent(this, AutoStartActivity.class));
			return true;
		}
		if (id == 4) {
			// The row touched may have been removed since; no dialog is built then.
			if (adapter != null && selectedPosition < adapter.getCount()) {
				showDialog(3);
			}
			return true;
		}
		// Mode 2, then CPU again, gives -2; CPU once more gives 2, since -2 is not 2; memory then
		// gives 3.
		sortMode = sortMode == id ? -id : id;
		if (adapter != null) {
			// This sorts the adapter's own list in place.
			Collections.sort(adapter.getItems(), comparator());
			adapter.notifyDataSetChanged();
		}
		return true;
	}

	Comparator comparator() {
		// Only the column is chosen here; the sign is not passed on, and the comparators get the
		// activity.
		switch (Math.abs(sortMode)) {
		case 2:
			return new CpuSortComparator(this);
		case 3:
			return new MemorySortComparator(this);
		default:
			return new NameSortComparator(this);
		}
	}
}
