/*
 * Shows the call entries of the firewall log through LogCursorAdapter and lets the user delete or
 * act on them. The bar's delete button works in two steps. The first press enters selection mode
 * and shows the select-all box; the second asks to delete the selected rows, or leaves selection
 * mode when none are selected. Row taps either toggle selection or go to the adapter's own click
 * handling. Long presses and dialog buttons are handled by listener classes that call back into
 * onNumberAction, onHiddenNumberAction, hideSelectionMode and refreshEmptyView.
 */
package com.drarivik.kinghelper.firewall;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Toast;

import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.drarivik.kinghelper.firewall.constants.FirewallLogDb;
import com.drarivik.kinghelper.util.NetworkUtils;
import com.ikingsoftjp.mguardprooem1.R;

/**
 * The blocked calls. A tap asks to delete the row (in selection mode it selects it), a long press
 * offers the row actions; the bar deletes the selected rows or clears the log.
 */
public class FirewallCallLogListActivity extends ListActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	LogCursorAdapter adapter;
	CheckBox selectAllBox;
	/**
	 * Set by the first delete press and cleared by hideSelectionMode; it decides what a row tap
	 * and the next delete press do.
	 */
	boolean selectionMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_firewall_log_list);
		FirewallLogDb.init(this);
		// The cursor holds every log row, with no selection or order; later refreshes requery this
		// same cursor instead of replacing it.
		adapter = new LogCursorAdapter(this, this, FirewallLogDb.queryLogs(null, null, null));
		setListAdapter(adapter);
		getListView().setOnItemClickListener(this);
		getListView().setOnItemLongClickListener(new CallLogLongClickListener(this));
		selectAllBox = (CheckBox) findViewById(R.id.firewall_log_select_all);
		selectAllBox.setOnClickListener(new SelectAllClickListener(this));
		findViewById(R.id.firewall_log_delete).setOnClickListener(this);
		findViewById(R.id.firewall_log_clear).setOnClickListener(this);
		refreshEmptyView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The call tab passes true and the SMS tab false; the requery then picks up rows changed
		// while away, and the bar is re-evaluated since the count may have reached zero.
		FirewallLogDb.markRead(true);
		adapter.getCursor().requery();
		refreshEmptyView();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (selectionMode) {
			adapter.toggleSelection(position);
		} else {
			adapter.onClick(view);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.firewall_log_delete) {
			if (!selectionMode) {
				selectionMode = true;
				selectAllBox.setVisibility(View.VISIBLE);
				adapter.notifyDataSetChanged();
			} else if (getSelectedIds().length > 0) {
				new AlertDialog.Builder(getParentContext()).setTitle(R.string.firewall_delete_dialog_title)
						.setMessage(R.string.firewall_delete_selected_message)
						.setPositiveButton(R.string.firewall_ok, new DeleteCallLogListener(this))
						.setNegativeButton(R.string.firewall_cancel, null).show();
			} else {
				hideSelectionMode();
			}
		} else if (v.getId() == R.id.firewall_log_clear) {
			new AlertDialog.Builder(getParentContext()).setTitle(R.string.firewall_clear)
					.setMessage(R.string.firewall_clear_log_message)
					.setPositiveButton(R.string.firewall_ok, new ClearLogListener(this))
					.setNegativeButton(R.string.firewall_cancel, null).show();
		}
	}

	/**
	 * Dialogs need the tab host's context when this runs as a tab of FirewallLogTabActivity; run
	 * alone, getParent() is null and the activity itself is used.
	 */
	private android.content.Context getParentContext() {
		return getParent() != null ? getParent() : this;
	}

	int[] getSelectedIds() {
		return adapter.getCheckedLogIds();
	}

	void hideSelectionMode() {
		selectionMode = false;
		selectAllBox.setChecked(false);
		selectAllBox.setVisibility(View.GONE);
		adapter.clearSelection();
	}

	void refreshEmptyView() {
		// The bar is shown only while the adapter has rows, so delete and clear are hidden on an
		// empty log.
		findViewById(R.id.firewall_settingsk_Blocking_settings)
				.setVisibility(adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
	}

	/** The long-press actions of a row: delete, add to white list, call back, send an SMS. */
	void onNumberAction(int which, long rowId, String number) {
		// which is the long-press menu position: 0 delete, 1 white list, 2 call back, 3 SMS; other
		// values do nothing.
		switch (which) {
			case 0:
				onHiddenNumberAction(which, rowId);
				break;
			case 1:
				FirewallListManager.init(this);
				// The add is skipped when the number is already white-listed, yet the success
				// toast shows in both cases.
				if (!FirewallListManager.isInList(number, FirewallListManager.LIST_WHITE)) {
					FirewallListManager.addToList(FirewallListManager.LIST_WHITE, number, NetworkUtils.getContactName(this, number), 1);
				}
				Toast.makeText(this, R.string.firewall_log_detail_add2white_success, Toast.LENGTH_SHORT).show();
				break;
			case 2:
				// ACTION_CALL dials at once, which needs the call permission; the smsto uri opens
				// a compose screen instead.
				startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
				break;
			case 3:
				startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number)));
				break;
		}
	}

	/** A row without a number can only be deleted. */
	void onHiddenNumberAction(int which, long rowId) {
		if (which == 0) {
			// Delete by id, requery, drop the selection (its rows may be gone) and refresh the
			// bar, so list, selection and empty state stay in step.
			FirewallLogDb.deleteLogs(new int[] {(int) rowId}, null);
			adapter.getCursor().requery();
			adapter.clearSelection();
			refreshEmptyView();
			Toast.makeText(this, R.string.firewall_log_detail_delete_success, Toast.LENGTH_SHORT).show();
		}
	}
}
