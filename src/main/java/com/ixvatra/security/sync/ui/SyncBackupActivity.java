/*
 * Builds a checklist of three items and picks the contacts helper by API level. The backup button
 * runs a chain of tasks whose messages go to BackupHandler. backupState, backupFailed, inboxCount
 * and checkStates are package-private state shared with those tasks and the handler. updateViews
 * enables the button and check boxes only when backupState is 0. While a step runs, the back key
 * asks for confirmation before leaving.
 */
package com.ixvatra.security.sync.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.c.filesync.CloudApi;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.main.BaseTitleActivity;
import com.ixvatra.security.sync.LegacySyncHelper;
import com.ixvatra.security.sync.ModernSyncHelper;
import com.ixvatra.security.sync.PreferenceHelper;
import com.ixvatra.security.sync.SyncHelper;
import com.ixvatra.security.util.AlertDialogBuilder;
import com.ixvatra.security.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Backup screen: the ticked items (contacts, SMS inbox, firewall rules) are written to files on the
 * SD card and uploaded into the cloud folders the restore screen reads. The steps run one after
 * another through BackupHandler: contacts (ContactsBackupTask), inbox (SyncTask), upload (SyncTask).
 */
public class SyncBackupActivity extends BaseTitleActivity {
	/**
	 * The index matches FILE_ID_KEYS and checkStates: 0 is contacts, 1 is SMS, 2 is settings.
	 */
	static final String[] FOLDERS = { "KMobileSecurity_Contact", "KMobileSecurity_Sms", "KMobileSecurity_Mos" };
	/**
	 * One preference key per folder, at the same index.
	 */
	static final String[] FILE_ID_KEYS = { "contactfile_id", "smsfile_id", "mosfile_id" };
	/** 0 idle, 1 reading contacts, 2 writing the inbox or uploading. */
	int backupState = 0;
	ProgressBar progressBar;
	Button backupButton;
	TextView statusText;
	TextView uploadText;
	ProgressBar uploadProgress;
	private ListView listView;
	List itemList;
	SyncHelper contactHelper;
	// contacts, sms, settings; the list's check boxes and the backup steps share one array
	boolean[] checkStates = { true, true, true };
	/**
	 * Both names refer to the same array, so a tick made through either one is seen through both.
	 */
	boolean[] checkedItems = checkStates;
	int inboxCount;
	Context backupContext;
	/**
	 * getInstance runs when the field is set up, and init(this) in onCreate prepares it before any
	 * backup step can run.
	 */
	PreferenceHelper preferences = PreferenceHelper.getInstance();
	String ruleDbPath;
	boolean backupFailed;
	final Handler handler = new BackupHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setTitledContentView(savedInstanceState, R.layout.kn_sync_backup_and_restore, R.string.sync_main_backup_title);
		backupButton = (Button) findViewById(R.id.backup_and_restore_btn);
		backupButton.setText(R.string.sync_bnt_backup);
		backupButton.setOnClickListener(new BackupButtonClickListener(this));
		statusText = (TextView) findViewById(R.id.progress_txt);
		statusText.setText(R.string.sync_backup_restore_use_wifi);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		progressBar.setVisibility(View.INVISIBLE);
		uploadText = (TextView) findViewById(R.id.upload_txt);
		uploadText.setVisibility(View.INVISIBLE);
		uploadProgress = (ProgressBar) findViewById(R.id.upload_progress);
		uploadProgress.setVisibility(View.INVISIBLE);
		listView = (ListView) findViewById(R.id.backup_and_restore_list);
		listView.setOnItemClickListener(new BackupItemClickListener(this));

		itemList = new ArrayList();
		addItem(R.drawable.kn_sync_contact, R.string.sync_backup_main_contact_title, R.string.sync_backup_main_contact_desc);
		addItem(R.drawable.kn_sync_sms, R.string.sync_backup_main_sms_title, R.string.sync_backup_main_sms_desc);
		addItem(R.drawable.kn_sync_setting, R.string.sync_backup_main_setting_title, R.string.sync_backup_main_setting_desc);
		listView.setAdapter(new BackupListAdapter(this, this, itemList,
				new String[] { "VMAP_ITEM_IMAGE", "VMAP_ITEM_TITLE", "VMAP_ITEM_DESC" },
				new int[] { R.id.icon, R.id.title, R.id.desc }));

		// Build.VERSION.SDK is a string, so it is parsed. ECLAIR (API 5) is where ContactsContract
		// becomes available.
		if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.ECLAIR) {
			contactHelper = new ModernSyncHelper();
		} else {
			contactHelper = new LegacySyncHelper();
		}
		// Must come before any helper call, since every SyncHelper query and insert uses this
		// resolver.
		contactHelper.setContentResolver(getContentResolver());
		preferences.init(this);
		CloudApi.init(this);
		// Only the path is resolved here; the database file does not need to exist yet.
		ruleDbPath = getDatabasePath("firewall_user_rules.db").getAbsolutePath();
		backupContext = this;
	}

	private void addItem(int image, int title, int desc) {
		// These keys must match the from-array given to BackupListAdapter.
		HashMap item = new HashMap();
		item.put("VMAP_ITEM_IMAGE", image);
		item.put("VMAP_ITEM_TITLE", getString(title));
		item.put("VMAP_ITEM_DESC", getString(desc));
		itemList.add(item);
	}

	/** Runs the first step: contacts when ticked, otherwise straight on to the inbox step. */
	final void startBackup() {
		// Without a network, a dialog offers the network settings and nothing starts.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			new AlertDialogBuilder(this, (byte) 0)
					.setTitle(getString(R.string.update_dlg_title_tip))
					.setMessage(getString(R.string.update_dlg_no_available_network_msg))
					.setPositiveButton(getString(R.string.update_btn_setting_net), new WirelessSettingsDialogListener(this))
					.setNegativeButton(getString(R.string.update_btn_cancel), null)
					.create().show();
			return;
		}
		// Reset on every run, so an earlier failure does not show in showResult.
		backupFailed = false;
		// The inbox is counted once, before any task starts.
		inboxCount = countInbox();
		if (checkStates[0]) {
			new ContactsBackupTask(this, handler).execute(new Void[0]);
		} else {
			// With contacts unticked, an empty message 0 goes to the handler in place of the
			// contacts task.
			handler.sendEmptyMessage(0);
		}
	}

	private int countInbox() {
		// Type 1 selects received messages. Only _id is projected because only the count is
		// needed.
		Cursor cursor = getContentResolver().query(android.provider.Telephony.Sms.CONTENT_URI, new String[] { "_id" }, "type=?", new String[] { "1" }, null);
		// A null cursor counts as 0 messages.
		if (cursor == null)
			return 0;
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	final void backupInbox(Context context) {
		// The flag true runs the inbox step, and continueBackup passes false for the upload step.
		new SyncTask(this, context, true).execute(new Void[0]);
	}

	final void continueBackup(Context context) {
		new SyncTask(this, context, false).execute(new Void[0]);
	}

	final void hideProgress() {
		progressBar.setVisibility(View.INVISIBLE);
		uploadProgress.setVisibility(View.INVISIBLE);
		uploadText.setVisibility(View.INVISIBLE);
		// Returning to 0 lets updateViews enable the button and the options again.
		backupState = 0;
		updateViews();
	}

	final void showResult() {
		// Reflects whatever backupFailed the steps have set since startBackup reset it.
		statusText.setText(backupFailed ? R.string.sync_backup_fail : R.string.sync_backup_sucess);
	}

	final void updateViews() {
		backupButton.setEnabled(backupState == 0);
		setOptionsEnabled(backupState == 0);
	}

	final void setOptionsEnabled(boolean enabled) {
		listView.setEnabled(enabled);
		// A ListView only has views for visible rows, so rows scrolled out of view are not changed
		// here.
		for (int index = 0; index < listView.getChildCount(); ++index) {
			((CheckBox) listView.getChildAt(index).findViewById(R.id.check)).setEnabled(enabled);
		}
	}

	/** Request 15 is the login opened by the backup button; result 9 is a successful login. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request or result code is ignored.
		if (requestCode == 15 && resultCode == 9) {
			startBackup();
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Keys other than back, and back while idle, get the default handling.
		if (keyCode != KeyEvent.KEYCODE_BACK || backupState == 0) {
			return super.onKeyUp(keyCode, event);
		}
		new AlertDialogBuilder(this, (byte) 0)
				.setTitle(getString(R.string.firewall_sms_backup_dialog_title))
				.setMessage(getString(R.string.firewall_sms_backup_dialog_message))
				.setNegativeButton(getString(R.string.btn_cancel), null)
				.setPositiveButton(getString(R.string.update_btn_sure), new SyncBackupExitDialogListener(this))
				.create().show();
		// The positive button hands exit to SyncBackupExitDialogListener, and cancel keeps the
		// backup running.
		return false;
	}
}
