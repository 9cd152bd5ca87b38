/*
 * Drives the SMS tab of the firewall log. SmsLogAdapter binds log rows from FirewallLogDb and
 * tracks checked rows by row id; the delete confirmation and getDeleteSelection read that map. The
 * static methods are entry points for listener classes and the scan thread: startScan runs
 * SmsScanThread behind a progress dialog, onScanFinished and showScanResult report back, and
 * onSmsAction and onWapPushAction serve the long-press menu. After each data change the cursor is
 * requeried and initList re-evaluates the bar.
 */
package com.drarivik.kinghelper.firewall;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.drarivik.kinghelper.common.DontPressWithParentCheckBox;
import com.drarivik.kinghelper.firewall.constants.FirewallColumns;
import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.drarivik.kinghelper.firewall.constants.FirewallLogDb;
import com.drarivik.kinghelper.util.NetworkUtils;
import com.ikingsoftjp.mguardprooem1.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The blocked SMS and WAP-push messages. Rows are selected with their boxes; the bar deletes the
 * selected rows or clears the log; a long press offers the row actions. On first use it offers
 * to move the blocked messages already in the SMS store into the log.
 */
public class FirewallSmsLogListActivity extends ListActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * Read with a default of true, so the first-scan prompt shows on each create until this key is
	 * stored as false.
	 */
	static final String PREF_SHOW_FIRST_SCAN = "FirewallSmsActivity_show_first_sms_scanner";

	SmsLogAdapter adapter;
	CheckBox selectAllCheckBox;
	/**
	 * Mirrors adapter.getCount() > 0 as of the last initList call.
	 */
	boolean hasRecords;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_firewall_log_list);
		FirewallLogDb.init(this);
		adapter = new SmsLogAdapter(this, FirewallLogDb.query(null, null, null));
		setListAdapter(adapter);
		getListView().setOnItemClickListener(this);
		getListView().setOnItemLongClickListener(new FirewallSmsLogLongClickListener(this));
		selectAllCheckBox = (CheckBox) findViewById(R.id.firewall_log_select_all);
		// Unlike the call tab, selection is always on here: the select-all box is visible from the
		// start.
		selectAllCheckBox.setVisibility(View.VISIBLE);
		selectAllCheckBox.setOnClickListener(new FirewallSmsLogToggleClickListener(this));
		findViewById(R.id.firewall_log_delete).setOnClickListener(this);
		findViewById(R.id.firewall_log_clear).setOnClickListener(this);
		// initList must follow setListAdapter, since it counts the adapter's rows.
		initList();
		if (needsSetup(this)) {
			showFirstScanDialog();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The call tab passes true here; then the cursor is requeried and the bar refreshed, since
		// rows may have changed while away.
		FirewallLogDb.markRead(false);
		adapter.getCursor().requery();
		initList();
	}

	/** Shows the bar only while the log has rows. */
	void initList() {
		hasRecords = adapter.getCount() > 0;
		findViewById(R.id.firewall_settingsk_Blocking_settings).setVisibility(hasRecords ? View.VISIBLE : View.GONE);
	}

	/**
	 * Dialogs need the tab host's context when this runs inside FirewallLogTabActivity; run alone,
	 * getParent() is null and the activity itself is used.
	 */
	private Context getDialogContext() {
		return getParent() != null ? getParent() : this;
	}

	private void showFirstScanDialog() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// A custom view carries the message and a checkbox; both buttons get the preferences and
		// the box, so either can save its state.
		View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_checkdialog, null);
		((TextView) contentView.findViewById(R.id.firewall_checkdialog_text1)).setText(R.string.firewall_sms_first_scan_message);
		CheckBox checkBox = (CheckBox) contentView.findViewById(R.id.firewall_checkdialog_checkbox1);
		new AlertDialog.Builder(getDialogContext()).setTitle(R.string.firewall_sms_first_scan_title).setView(contentView)
				.setPositiveButton(R.string.firewall_ok, new FirewallSmsFirstScanPositiveListener(this, preferences, checkBox))
				.setNegativeButton(R.string.firewall_cancel, new FirewallSmsFirstScanSaveListener(this, preferences, checkBox))
				.show();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// A tap anywhere on the row flips its check by row id through the adapter, not through the
		// checkbox view.
		adapter.toggle(position);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.firewall_log_delete) {
			// The confirmation opens only when at least one row is checked; with none, the press
			// does nothing.
			if (adapter.checked.size() > 0) {
				new AlertDialog.Builder(getDialogContext()).setTitle(R.string.firewall_delete_dialog_title)
						.setMessage(R.string.firewall_delete_selected_message)
						.setPositiveButton(R.string.firewall_ok, new FirewallSmsLogDeleteAllListener(this))
						.setNegativeButton(R.string.firewall_cancel, null).show();
			}
		} else if (v.getId() == R.id.firewall_log_clear) {
			new AlertDialog.Builder(getDialogContext()).setTitle(R.string.firewall_clear)
					.setMessage(R.string.firewall_clear_log_message)
					.setPositiveButton(R.string.firewall_ok, new DeleteLogClickListener(this))
					.setNegativeButton(R.string.firewall_cancel, null).show();
		}
	}

	/** The where clause of the selected rows. */
	String getDeleteSelection() {
		// Ids come in SparseBooleanArray key order, e.g. 4, 9 and 12 give "ID IN (4,9,12)";
		// callers should have at least one checked row, as onClick ensures before its dialog.
		StringBuilder sb = new StringBuilder(FirewallColumns.ID + " IN (");
		for (int i = 0; i < adapter.checked.size(); i++) {
			sb.append(i == 0 ? "" : ",").append(adapter.checked.keyAt(i));
		}
		return sb.append(')').toString();
	}

	public static String formatDate(long date) {
		// Epoch milliseconds in the default time zone, to the minute; SimpleDateFormat is not
		// thread-safe, so a new one per call can be used from any thread.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(date));
	}

	/** Whether the first-use scan is still to be offered. */
	public static boolean needsSetup(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_SHOW_FIRST_SCAN, true);
	}

	/** Moves the blocked messages of the SMS store into the log, with a cancellable progress dialog. */
	static void startScan(FirewallSmsLogListActivity activity) {
		// The dialog is built on the dialog context and shown before the thread starts; the cancel
		// button's listener is given the thread.
		ProgressDialog dialog = new ProgressDialog(activity.getDialogContext());
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setTitle(R.string.firewall_sms_first_scan_title);
		SmsScanThread thread = new SmsScanThread(activity, dialog);
		dialog.setButton(activity.getString(R.string.firewall_cancel), new FirewallSmsLogCancelListener(activity, thread));
		dialog.show();
		// The scan runs off the UI thread, so its results must come back through onScanFinished
		// and runOnUiThread.
		thread.start();
	}

	static void onScanFinished(final FirewallSmsLogListActivity activity) {
		// Called from the scan thread; the cursor and views may only be touched on the UI thread,
		// so the refresh is posted there.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.adapter.getCursor().requery();
				activity.initList();
			}
		});
	}

	static void showScanResult(FirewallSmsLogListActivity activity, int count) {
		// count fills the placeholder of the result string.
		Toast.makeText(activity, activity.getString(R.string.firewall_sms_first_scan_result, count), Toast.LENGTH_LONG).show();
	}

	/** The long-press actions of an SMS row: delete, restore to the inbox, white-list the sender, call back. */
	static void onSmsAction(FirewallSmsLogListActivity activity, int which, long id, String address, String body) {
		// which is the long-press menu position: 0 delete, 1 restore, 2 white list, 3 call back;
		// other values do nothing.
		switch (which) {
			case 0:
				activity.confirmDelete(id);
				break;
			case 1:
				// Restore asks first; the listener gets the address and body of the row.
				new AlertDialog.Builder(activity.getDialogContext()).setMessage(R.string.firewall_sms_restore_confirm)
						.setPositiveButton(R.string.firewall_ok, new FirewallSmsSaveConfirmListener(activity, address, body))
						.setNegativeButton(R.string.firewall_cancel, null).show();
				break;
			case 2:
				FirewallListManager.init(activity);
				// A sender already on the white list is not added again, but the success toast
				// shows either way.
				if (!FirewallListManager.isInList(address, FirewallListManager.LIST_WHITE)) {
					FirewallListManager.addToList(FirewallListManager.LIST_WHITE, address, NetworkUtils.getContactName(activity, address), 1);
				}
				Toast.makeText(activity, R.string.firewall_log_detail_add2white_success, Toast.LENGTH_SHORT).show();
				break;
			case 3:
				activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + address)));
				break;
		}
	}

	/** The long-press actions of a WAP-push row: delete, open its link (null when it has none). */
	static void onWapPushAction(FirewallSmsLogListActivity activity, int which, long id, String link) {
		// Position 1 with a null link does nothing.
		if (which == 0) {
			activity.confirmDelete(id);
		} else if (which == 1 && link != null) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
		}
	}

	private void confirmDelete(long id) {
		// Single-row delete: the dialog has a title but no message, and the listener gets the row
		// id.
		new AlertDialog.Builder(getDialogContext()).setTitle(R.string.firewall_delete_dialog_title)
				.setPositiveButton(R.string.firewall_ok, new FirewallSmsLogDeleteListener(this, id))
				.setNegativeButton(R.string.firewall_cancel, null).show();
	}

	/** Puts a message back into the inbox of the SMS store. */
	static void restoreSms(Context context, String number, String message) {
		// The message goes in as a read inbox SMS dated now, not at its original time.
		ContentValues values = new ContentValues();
		values.put("address", number);
		values.put("body", message);
		values.put("date", System.currentTimeMillis());
		values.put("read", 1);
		values.put("type", android.provider.Telephony.Sms.MESSAGE_TYPE_INBOX);
		Uri uri = context.getContentResolver().insert(android.provider.Telephony.Sms.Inbox.CONTENT_URI, values);
		// insert returns null when the provider does not accept the row, which shows the failure
		// toast.
		Toast.makeText(context, uri != null ? R.string.firewall_sms_restore_success : R.string.firewall_sms_restore_failed,
				Toast.LENGTH_SHORT).show();
	}

	/** Rows of the SMS log; checked rows are kept by row id. */
	static final class SmsLogAdapter extends ResourceCursorAdapter implements CompoundButton.OnCheckedChangeListener {
		final FirewallSmsLogListActivity activity;
		/**
		 * Keys are log row ids cast to int, not list positions, so checks survive requeries and
		 * scrolling; only true is stored, unchecking deletes the key, and size() counts checked
		 * rows.
		 */
		final SparseBooleanArray checked = new SparseBooleanArray();

		SmsLogAdapter(FirewallSmsLogListActivity activity, Cursor cursor) {
			super(activity, R.layout.list_item_firewall_log, cursor);
			this.activity = activity;
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			// The holder caches the row's views and, once bound, its data; the checkbox reports
			// every change to this adapter.
			View view = super.newView(context, cursor, parent);
			LogViewHolder holder = new LogViewHolder();
			holder.titleText = (TextView) view.findViewById(R.id.list_item_firewall_log_text1);
			holder.summaryText = (TextView) view.findViewById(R.id.list_item_firewall_log_text2);
			holder.dateText = (TextView) view.findViewById(R.id.list_item_firewall_log_text4);
			holder.checkBox = (DontPressWithParentCheckBox) view.findViewById(R.id.list_item_firewall_log_checkbox);
			holder.checkBox.setOnCheckedChangeListener(this);
			view.setTag(holder);
			return view;
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			LogViewHolder holder = (LogViewHolder) view.getTag();
			// The row's id, address, body, type and rule id are kept on the holder, which sits in
			// the view's tag.
			holder.id = cursor.getLong(cursor.getColumnIndex(FirewallColumns.ID));
			holder.address = cursor.getString(cursor.getColumnIndex(FirewallColumns.ADDRESS));
			holder.content = cursor.getString(cursor.getColumnIndex(FirewallColumns.BODY));
			holder.type = cursor.getInt(cursor.getColumnIndex(FirewallColumns.LOG_TYPE));
			holder.ruleId = cursor.getInt(cursor.getColumnIndex(FirewallColumns.LOG_RULE_ID));
			// The contact name is looked up on every bind.
			holder.name = NetworkUtils.getContactName(context, holder.address);
			String description = FirewallLogDb.getDescription(context,
					cursor.getString(cursor.getColumnIndex(FirewallColumns.LOG_DESCRIPTION)));
			// Name if any, address (empty when null), then the description in parentheses, e.g.
			// "Shop 123 (spam)".
			holder.titleText.setText((holder.name != null ? holder.name + " " : "")
					+ (holder.address != null ? holder.address : "") + " (" + description + ")");
			holder.summaryText.setText(holder.content);
			holder.dateText.setText(formatDate(cursor.getLong(cursor.getColumnIndex(FirewallColumns.DATE))));
			// The tag is set before setChecked, so a change callback fired by setChecked already
			// sees this row's holder.
			holder.checkBox.setTag(holder);
			holder.checkBox.setChecked(checked.get((int) holder.id));
		}

		@Override
		public void onCheckedChanged(CompoundButton box, boolean isChecked) {
			LogViewHolder holder = (LogViewHolder) box.getTag();
			// No tag means the box fired before any bind; there is no row to update.
			if (holder == null) {
				return;
			}
			if (isChecked) {
				checked.put((int) holder.id, true);
			} else {
				checked.delete((int) holder.id);
				// Unchecking any row unticks the select-all box; checking rows never ticks it.
				activity.selectAllCheckBox.setChecked(false);
			}
		}

		void toggle(int position) {
			Cursor cursor = getCursor();
			// Reads the id at the tapped position and flips its entry; the redraw then lets
			// bindView set every box from the map.
			cursor.moveToPosition(position);
			int id = cursor.getInt(cursor.getColumnIndex(FirewallColumns.ID));
			if (checked.get(id)) {
				checked.delete(id);
			} else {
				checked.put(id, true);
			}
			notifyDataSetChanged();
		}

		void selectAll() {
			Cursor cursor = getCursor();
			// moveToPosition returns false past the last row, which ends the loop once every row
			// id is marked.
			for (int i = 0; cursor.moveToPosition(i); i++) {
				checked.put(cursor.getInt(cursor.getColumnIndex(FirewallColumns.ID)), true);
			}
			notifyDataSetChanged();
		}

		void unselectAll() {
			// With every key dropped, each box binds as unchecked after the redraw.
			checked.clear();
			notifyDataSetChanged();
		}

		/** Deletes every row of the log. */
		void clearAll() {
			// A null where deletes every log row; the selection is dropped because none of its
			// rows remain.
			FirewallLogDb.delete(null, null);
			checked.clear();
			getCursor().requery();
		}
	}
}
