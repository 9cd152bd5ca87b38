/*
 * Message thread with one friend of the private space. onCreate resolves the friend from the
 * address extra, or builds a bare item from the number if none is stored. It then wires the list,
 * the send button, the input watcher and an SMS notifier, and loads the list through SmsLogManager
 * using the screen's one SmsFilter. The list reloads at start, after every pause through
 * needsReload, and when the helpers ask for it. The per-message dialogs read selectedPosition, and
 * clearing all messages goes through a confirmation first.
 */
package com.daltevex.mosecurity.activity.friend;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.activity.TabContactActivity;
import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.daltevex.mosecurity.model.BlockEntry;
import com.daltevex.mosecurity.model.FileItem;
import com.ixvatra.security.dispatch.SmsNotifier;
import com.ixvatra.security.util.ConfirmDialogBuilder;
import com.ixvatra.security.util.TimeFormatter;

/**
 * Conversation with one friend of the private space (extras id, address, isDummy): its kept
 * messages, a reply box that also filters them, and the options of one message.
 */
public class PeopleSmsLogActivity extends TabContactActivity {

	/**
	 * Static, so one contact is shared by all instances of this screen; opening another
	 * conversation replaces it.
	 */
	static FileItem currentContact;
	static BlockEntry[] recentEntries;

	SmsLogManager smsManager;
	/**
	 * One filter lives for the screen: refreshSmsList reuses its keyword, and clearFilter blanks
	 * it.
	 */
	final SmsFilter smsFilter = new SmsFilter();
	ListView smsList;
	/**
	 * Row the message options are for; onPrepareDialog reads the detail entry at this position.
	 */
	int selectedPosition;
	View sendButton;
	/**
	 * Set on every pause so the next resume reloads the list.
	 */
	boolean needsReload = false;
	/**
	 * Read by updateTitle: a count of 3 gives a title ending in " (3)".
	 */
	int messageCount;
	private SmsNotifier notifier;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.people_sms);
		String address = getIntent().getStringExtra("address");
		currentContact = BlockDataProvider.getContactIndex(this, isDummy).findByNumber(address, true);
		// A number not stored in the space still opens, with a new item whose title and label are
		// both the address.
		if (currentContact == null) {
			currentContact = new FileItem();
			currentContact.setTitle(address);
			currentContact.setLabel(address);
		}
		smsManager = new SmsLogManager(this, BlockDataProvider.getInstance(this, isDummy));
		smsList = (ListView) findViewById(R.id.SimpleListView);
		smsList.setOnItemLongClickListener(new SmsLogLongClickListener(this));
		sendButton = findViewById(R.id.sms_send);
		sendButton.setOnClickListener(new SmsSendClickListener(this));
		// Disabled at first, before any text is typed.
		sendButton.setEnabled(false);
		EditText input = (EditText) findViewById(R.id.sms_body_value);
		input.addTextChangedListener(new SmsInputWatcher(this, input));
		notifier = new SmsNotifier(new SmsMessageHandler(this));
		BlockDataProvider.addNotifier(notifier);
		refreshSmsList();
		checkPasswordRequired();
	}

	void refreshSmsList() {
		// Reloads through the manager with the current filter, then rewrites the title.
		smsManager.applyFilter(smsFilter);
		updateTitle();
	}

	void clearFilter() {
		// Unlike refreshSmsList, this does not update the title.
		smsFilter.setKeyword(null);
		smsManager.applyFilter(smsFilter);
	}

	/** Title: the friend and the number of kept messages. */
	void updateTitle() {
		((TextView) findViewById(R.id.custom_title_txt)).setText(
				getString(R.string.friend_text, currentContact.getTitle()) + " (" + messageCount + ")");
	}

	@Override
	protected void onPause() {
		// Any pause, such as a trip to another screen, marks the list stale.
		needsReload = true;
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared before the reload, so one resume reloads once.
		if (needsReload) {
			needsReload = false;
			refreshSmsList();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case R.array.people_sms_options_values:
			return new AlertDialog.Builder(this).setItems(R.array.people_sms_options_values,
					new SmsItemOptionsListener(this)).create();
		// Created with an empty message, because the cached dialog is reused and its text is
		// filled per message in onPrepareDialog.
		case R.string.detail_text:
			return new AlertDialog.Builder(this).setTitle(R.string.detail_text).setMessage("")
					.setPositiveButton(android.R.string.ok, null).create();
		default:
			return super.onCreateDialog(id);
		}
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		if (id == R.string.detail_text) {
			// Takes the row at selectedPosition as a BlockEntry and shows the number, the
			// formatted time and the body on three lines.
			BlockEntry entry = (BlockEntry) smsList.getItemAtPosition(selectedPosition);
			((AlertDialog) dialog).setMessage(entry.getNumber() + "\n"
					+ TimeFormatter.format(entry.getTimestamp(), this) + "\n" + entry.getBody());
		} else {
			super.onPrepareDialog(id, dialog);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The string id is both item id and title; onOptionsItemSelected does not check the id, so
		// any menu item asks to clear everything.
		menu.add(0, R.string.delete_friend_all_sms_text, 0, R.string.delete_friend_all_sms_text);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Nothing is deleted until the confirmation's listener runs.
		ConfirmDialogBuilder.create(this, R.string.delete_friend_all_sms_confrim_text, new ClearAllSmsListener(this))
				.show();
		return true;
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
