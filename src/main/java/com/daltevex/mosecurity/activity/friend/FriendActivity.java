/*
 * Friends list screen of the private space. onCreate wires the list and buttons, registers a
 * contact notifier, and loads the friends. It then gates entry: with a stored password it asks for
 * it; without one it marks the screen passed and offers to set one. Dialogs are built by id in
 * onCreateDialog, with resource ids as dialog ids. A tapped row is stored in selectedItem and in
 * the shared pendingContact before the options dialog opens, so later options act on that row.
 * onDestroy unregisters the notifier and dismisses the dialogs kept in activeDialogs.
 */
package com.daltevex.mosecurity.activity.friend;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.activity.ContactEditCallback;
import com.daltevex.mosecurity.activity.TabContactActivity;
import com.daltevex.mosecurity.activity.adapter.ContactAdapter;
import com.daltevex.mosecurity.location.PasswordManager;
import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.daltevex.mosecurity.model.ContactType;
import com.daltevex.mosecurity.model.FileItem;
import com.daltevex.mosecurity.model.PhoneNumber;
import com.ixvatra.security.dispatch.ContactNotifier;
import com.ixvatra.security.util.NavigationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Home of the private space: its friends. The first entry asks to set a password, later entries
 * ask for it.
 */
public class FriendActivity extends TabContactActivity {

	public ListView listView;
	public FileItem selectedItem;
	/**
	 * Dialogs listed here are dismissed in onDestroy; the export result handler empties the list
	 * when an export or restore ends.
	 */
	public final List<Dialog> activeDialogs = new ArrayList<Dialog>();
	/**
	 * Held so the same notifier instance can be removed in onDestroy.
	 */
	private ContactNotifier notifier;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set after super.onCreate returns, so the base class's onCreate runs before it is set.
		listType = ContactType.FRIEND;
		// This replaces the base layout, so the empty text must be bound again to the new list.
		setContentView(R.layout.friend_list);
		bindEmptyText();
		listView = (ListView) findViewById(R.id.SimpleListView);
		listView.setOnItemClickListener(new FriendItemClickListener(this));
		listView.setOnItemLongClickListener(new FriendItemLongClickListener(this));
		findViewById(R.id.friend_add).setOnClickListener(new FriendDialogClickListener(this));
		findViewById(R.id.friend_calllog).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle b = new Bundle();
				// Hands this space's isDummy flag to the call log screen.
				b.putBoolean("isDummy", isDummy);
				NavigationUtil.startActivity(FriendActivity.this, FriendCallLogActivity.class, b);
			}
		});
		findViewById(R.id.friend_sync).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The string resource id doubles as the dialog id handled in onCreateDialog.
				showDialog(R.string.friend_sync_text);
			}
		});
		notifier = new ContactNotifier(new ContactsChangeHandler(this));
		BlockDataProvider.addNotifier(notifier);
		refreshContacts();
		if (PasswordManager.getInstance(this).hasPassword(isDummy)) {
			checkPasswordRequired();
		} else {
			// With no stored password there is nothing to check, so the screen is marked passed
			// and the prompt to set one is shown instead.
			markPassed();
			showDialog(R.string.contact_no_password_text);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialogs returned here are cached per id by the activity, so each is built once and
		// reused.
		switch (id) {
		case R.array.contact_friend_options_values:
			return new AlertDialog.Builder(this).setTitle(R.string.default_contact_dialog_title)
					.setItems(R.array.contact_friend_options_values, new FriendOptionsDialogListener(this)).create();
		case R.string.contact_no_password_text:
			return new AlertDialog.Builder(this).setMessage(R.string.contact_no_password_text)
					.setPositiveButton(R.string.positive_btn_text, new FriendShowDialogListener(this))
					.setNegativeButton(R.string.negative_btn_text, new FriendFinishClickListener(this))
					.setOnCancelListener(new FriendCancelListener(this)).create();
		case R.string.friend_sync_text:
			return new AlertDialog.Builder(this).setMessage(R.string.friend_sync_text)
					.setPositiveButton(R.string.positive_btn_text, new FriendSyncClickListener(this))
					.setNegativeButton(R.string.negative_btn_text, null).create();
		default:
			return super.onCreateDialog(id);
		}
	}

	public void refreshContacts() {
		// Each refresh queries only FRIEND entries and sets a fresh adapter rather than updating
		// the old one.
		FileItem[] friends = BlockDataProvider.getContactIndex(this, isDummy).queryAll(ContactType.FRIEND);
		listView.setAdapter(new ContactAdapter(this, friends, isDummy));
	}

	public void onListItemClicked(FileItem item) {
		selectedItem = item;
		// pendingContact is the static that the delete listener reads, so it must be set before
		// any option opens the delete dialog.
		pendingContact = item;
		showDialog(R.array.contact_friend_options_values);
	}

	/** The last friend option: the delete dialog of the friend. */
	public void showDeleteDialog(FileItem item) {
		showDialogFor(DIALOG_DELETE, item, null);
	}

	public void showEditDialog(String name, String address, PhoneNumber phone, ContactEditCallback callback) {
		// This takes the type from selectedItem, so a row must have been tapped first or the call
		// fails on null.
		showContactInputDialog(name, address, selectedItem.getType(), callback);
	}

	@Override
	protected int getNotificationId() {
		return NOTIFICATION_ID;
	}

	@Override
	protected void onDestroy() {
		BlockDataProvider.removeNotifier(notifier);
		// Tracked dialogs are dismissed before the activity goes, so none outlives its window.
		for (Dialog dialog : activeDialogs)
			dialog.dismiss();
		super.onDestroy();
	}

	/**
	 * Shared by the friend screens; the call and message log screens return this same id.
	 */
	static final int NOTIFICATION_ID = 0x801;
}
