/*
 * Call log screen of the private space, listing kept calls of friend, black and white entries. It
 * has two modes. Normally a tap goes to FriendCallLogClickListener. Choosing a menu item enters
 * selection: the item's string id labels the action button, the bar appears, and a tap toggles the
 * row's checked flag in SelectableCallLogAdapter. doSelectionCanceled restores the normal click
 * and reloads, which drops every tick because a new adapter is built. A call notifier is
 * registered in onCreate and removed in onDestroy.
 */
package com.daltevex.mosecurity.activity.friend;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.activity.TabContactActivity;
import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.daltevex.mosecurity.model.CallRecord;
import com.daltevex.mosecurity.model.ContactType;
import com.daltevex.mosecurity.model.FileItem;
import com.ixvatra.security.dispatch.CallNotifier;

/**
 * Calls kept in the private space. The menu starts a selection to delete calls or to move them
 * back to the phone's call log.
 */
public class FriendCallLogActivity extends TabContactActivity {

	BlockDataProvider callLogManager;
	/**
	 * Replaced on every reload, so ticks last only as long as one adapter.
	 */
	SelectableCallLogAdapter adapter;
	private ListView listView;
	private View selectionBar;
	/**
	 * True only between a menu selection and doSelectionCanceled.
	 */
	private boolean selecting = false;
	private CallNotifier notifier;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friend_calllog);
		bindEmptyText();
		// One provider instance, picked by isDummy, serves both the queries and the writes of this
		// screen.
		callLogManager = BlockDataProvider.getInstance(this, isDummy);
		listView = (ListView) findViewById(R.id.SimpleListView);
		listView.setOnItemClickListener(new FriendCallLogClickListener(this));
		listView.setOnItemLongClickListener(new FriendCallLogLongClickListener(this));
		selectionBar = findViewById(R.id.private_list_mulit_chose_bar);
		// One listener object is shared by the bar's cancel, select-all and action buttons.
		CallLogSelectionListener selectionListener = new CallLogSelectionListener(this);
		findViewById(R.id.private_list_mulit_chose_cancel).setOnClickListener(selectionListener);
		findViewById(R.id.private_list_mulit_chose_select_all).setOnClickListener(selectionListener);
		findViewById(R.id.private_list_mulit_chose_op).setOnClickListener(selectionListener);
		notifier = new CallNotifier(new CallLogChangeHandler(this));
		BlockDataProvider.addNotifier(notifier);
		reloadData();
		checkPasswordRequired();
	}

	void reloadData() {
		// Only calls of these three contact types are listed.
		CallRecord[] records = callLogManager.queryCalls(ContactType.FRIEND, ContactType.BLACK, ContactType.WHITE);
		adapter = new SelectableCallLogAdapter(this, records, isDummy);
		listView.setAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// String resource ids serve as item ids, so the chosen id can label the action button
		// directly.
		menu.add(0, R.string.private_list_mulit_chose_op_del, 0, R.string.private_list_mulit_chose_op_del);
		menu.add(0, R.string.private_list_mulit_chose_op_restore, 0, R.string.private_list_mulit_chose_op_restore);
		return true;
	}

	/** Starts a selection whose action button deletes or restores the ticked calls. */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		((Button) findViewById(R.id.private_list_mulit_chose_op)).setText(item.getItemId());
		selecting = true;
		selectionBar.setVisibility(View.VISIBLE);
		// Replaces the normal row click for the length of the selection; doSelectionCanceled puts
		// it back.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SelectableCallLogAdapter.SelectableItem selectable = adapter.getSelectableItem(position);
				// Flips the flag in place and redraws, and getView then paints a checked row
				// highlighted.
				selectable.checked = !selectable.checked;
				adapter.notifyDataSetChanged();
			}
		});
		return true;
	}

	void doSelectionCanceled() {
		// Does nothing outside selection, so a repeated cancel does not reload.
		if (!selecting)
			return;
		selecting = false;
		selectionBar.setVisibility(View.GONE);
		listView.setOnItemClickListener(new FriendCallLogClickListener(this));
		// A fresh adapter clears all ticks.
		reloadData();
	}

	Dialog createListItemDialog(FileItem item) {
		return new AlertDialog.Builder(this).setTitle(R.string.private_space_calllog_options_dialog_title)
				.setItems(R.array.private_space_calllog_options_values, new CallLogOptionsListener(this, item))
				.create();
	}

	/** Asks, then moves every call of the item's number back to the phone's call log. */
	void showCallLogMoveDialog(final FileItem item) {
		new AlertDialog.Builder(this).setTitle(R.string.private_space_calllog_options_dialog_title)
				.setMessage(R.string.move_call_log_confrim_text)
				.setPositiveButton(android.R.string.ok, new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(android.content.DialogInterface dialog, int which) {
						// The query runs when OK is pressed, not when the dialog opens, and each
						// matching call is restored one at a time.
						for (CallRecord record : callLogManager.queryCalls(item.getAddress()))
							callLogManager.restoreCall(record);
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}

	void doDeleteAllCallLog(FileItem item) {
		// Deletes every kept call with this number by record id, with no confirmation at this
		// point.
		for (CallRecord record : callLogManager.queryCalls(item.getAddress()))
			callLogManager.deleteByRecordId(record.getRecordId());
	}

	@Override
	protected int getNotificationId() {
		return FriendActivity.NOTIFICATION_ID;
	}

	@Override
	protected void onDestroy() {
		BlockDataProvider.removeNotifier(notifier);
		super.onDestroy();
	}
}
