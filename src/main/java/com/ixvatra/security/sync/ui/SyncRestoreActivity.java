/*
 * Screen for restoring contacts, SMS and settings from a cloud backup. onCreate wires the views,
 * picks a SyncHelper by platform level, and initialises the session store and CloudApi; onStart
 * rebuilds the three-row list. The button, the row checkboxes and the handler all share
 * selectedItems and the task fields, and RestoreMessageHandler chains the steps until
 * onRestoreFinished records history and shows the result. onStop cancels whichever restore tasks
 * are still held.
 */
package com.ixvatra.security.sync.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.c.filesync.ApiException;
import com.c.filesync.CloudApi;
import com.c.filesync.FileEntry;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.main.BaseTitleActivity;
import com.ixvatra.security.sync.LegacySyncHelper;
import com.ixvatra.security.sync.ModernSyncHelper;
import com.ixvatra.security.sync.PreferenceHelper;
import com.ixvatra.security.sync.SyncConfig;
import com.ixvatra.security.sync.SyncHelper;
import com.ixvatra.security.util.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SyncRestoreActivity extends BaseTitleActivity {
	private static final String TAG = "SyncRestoreActivity";
	/**
	 * Row maps for the adapter, keyed by the VMAP_ITEM_* names that onStart's from array binds to
	 * the icon, title and desc views.
	 */
	private List itemList;
	private ListView listView;
	private RestoreListAdapter listAdapter;
	Button restoreButton;
	TextView progressText;
	ProgressBar progressBar;
	TextView uploadText;
	ProgressBar uploadProgressBar;
	/**
	 * These listeners are built during field initialisation with this and only keep the reference,
	 * so they act only when a click arrives after onCreate.
	 */
	private View.OnClickListener restoreClickListener = new RestoreClickListener(this);
	private final AdapterView.OnItemClickListener itemClickListener = new RestoreItemClickListener(this);
	/**
	 * Each task field is set by whatever starts that step and read by onStop to cancel it;
	 * clearRestoreTasks and onDownloadFinished set them back to null when a step ends.
	 */
	RestoreSessionCheckTask sessionCheckTask;
	ContactRestoreTask contactsTask;
	SmsRestoreTask smsTask;
	RestoreDownloadTask downloadTask;
	/**
	 * Restored totals taken from "TCOUNT" in handler messages 0 and 1 and shown by
	 * onRestoreFinished; they are never reset, so they carry over between runs.
	 */
	int contactCount;
	int smsCount;
	String sessionId = null;
	/**
	 * Builds the same three rows as onStart, but appends to the existing itemList, so itemList
	 * must be non-null when this runs.
	 */
	private void addMainItems() {
		HashMap contactItem = new HashMap();
		contactItem.put("VMAP_ITEM_IMAGE", R.drawable.kn_sync_contact);
		contactItem.put("VMAP_ITEM_TITLE", this.getString(R.string.sync_backup_main_contact_title));
		contactItem.put("VMAP_ITEM_DESC", this.getString(R.string.sync_backup_main_contact_desc));
		itemList.add(contactItem);
		HashMap smsItem = new HashMap();
		smsItem.put("VMAP_ITEM_IMAGE", R.drawable.kn_sync_sms);
		smsItem.put("VMAP_ITEM_TITLE", this.getString(R.string.sync_backup_main_sms_title));
		smsItem.put("VMAP_ITEM_DESC", this.getString(R.string.sync_backup_main_sms_desc));
		itemList.add(smsItem);
		HashMap settingItem = new HashMap();
		settingItem.put("VMAP_ITEM_IMAGE", R.drawable.kn_sync_setting);
		settingItem.put("VMAP_ITEM_TITLE", this.getString(R.string.sync_backup_main_setting_title));
		settingItem.put("VMAP_ITEM_DESC", this.getString(R.string.sync_backup_main_setting_desc));
		itemList.add(settingItem);
	}

	// contacts, sms, settings
	boolean[] selectedItems = {true, true, true};

	/**
	 * Preference-backed session store; onCreate calls init(this) on it before any button click can
	 * read "session_id".
	 */
	PreferenceHelper syncSession = PreferenceHelper.getInstance();

	/**
	 * The history entry joins the formatted current time and an operator summary with ";". For
	 * example, contactCount 10 and smsCount 5 fill the summary format, which is then appended
	 * after the time text.
	 */
	public final void onRestoreFinished() {
		SyncConfig.addHistory(String.format(getString(R.string.sync_history_time),
				SyncConfig.HISTORY_DATE_FORMAT.format(new Date()) )+";"+
				String.format(getString(R.string.sync_history_operator_restore), contactCount, smsCount));
		// Replaces the Wi-Fi tip set in onCreate with the success text carrying both counts.
		progressText.setText(this.getString(R.string.sync_contacts_restore_sucess, contactCount, smsCount));
		this.showRestoreSuccessDialog();
	}

	private void showRestoreSuccessDialog() {
		AlertDialogBuilder alertDialog = new AlertDialogBuilder(this, (byte) 0);
		alertDialog.setMessage(this.getString(R.string.sync_restore_sucess));
		alertDialog.setTitle(this.getString(R.string.sync_restore_sucess_tip, contactCount, smsCount));

		alertDialog.setPositiveButton(this.getString(R.string.kn_button_i_know), null);
		alertDialog.create().show();
	}

	/**
	 * getChildCount covers only the row views the ListView currently holds, so only those rows'
	 * checkboxes change; each row must contain a CheckBox with id check.
	 */
	public final void setControlsEnabled(boolean enabled) {
		this.listView.setEnabled(enabled);

		for(int index = 0; index < this.listView.getChildCount(); ++index) {
			View child = this.listView.getChildAt(index);
			((CheckBox)child.findViewById(R.id.check)).setEnabled(enabled);
		}

	}

	/**
	 * Absolute path of the firewall_user_rules.db database, set at the end of onCreate.
	 */
	String ruleDbPath;
	public void onCreate(Bundle savedInstanceState) {
		// The layout has to be set first, because every findViewById below looks up views inside
		// it.
		super.setTitledContentView(savedInstanceState, R.layout.kn_sync_backup_and_restore,
				R.string.sync_main_restore_title);

		this.restoreButton = (Button) this.findViewById(R.id.backup_and_restore_btn);
		this.restoreButton.setText(R.string.sync_bnt_restore);
		this.restoreButton.setOnClickListener(this.restoreClickListener);

		this.progressText = (TextView) this.findViewById(R.id.progress_txt);
		this.progressText.setText(R.string.sync_backup_restore_use_wifi);
		this.progressBar = (ProgressBar) this.findViewById(R.id.progress_bar);
		this.progressBar.setVisibility(View.INVISIBLE);
		this.progressBar.setMax(100);
		this.progressBar.setProgress(0);

		this.uploadText = (TextView) this.findViewById(R.id.upload_txt);
		this.uploadText.setVisibility(View.INVISIBLE);
		this.uploadProgressBar = (ProgressBar) this
				.findViewById(R.id.upload_progress);
		this.uploadProgressBar.setVisibility(View.INVISIBLE);

		this.listView = (ListView) this.findViewById(R.id.backup_and_restore_list);
		this.listView.setOnItemClickListener(this.itemClickListener);

		// Build.VERSION.SDK holds the API level as a string. Once parsed, levels from ECLAIR (5)
		// upward get ModernSyncHelper, and older levels get LegacySyncHelper.
		if(Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.ECLAIR){
			syncHelper = new ModernSyncHelper();
		}else{
			syncHelper = new LegacySyncHelper();
		}
		// The helper receives the content resolver here, before any restore step can use it.
		syncHelper.setContentResolver(this.getContentResolver());
		syncSession.init(this);		

	 CloudApi.init(this);
 
    ruleDbPath = getDatabasePath("firewall_user_rules.db").getAbsolutePath();

	}
	@Override
	public void onStart() {
		super.onStart();
		// A fresh list and adapter are built on every start, so the rows are redrawn in their
		// initial state; selectedItems is not reset, so the checkboxes and the stored selection
		// can differ.
		itemList = new ArrayList();
		HashMap contactItem = new HashMap();
		contactItem.put("VMAP_ITEM_IMAGE", R.drawable.kn_sync_contact);
		contactItem.put("VMAP_ITEM_TITLE", getString(R.string.sync_backup_main_contact_title));
		contactItem.put("VMAP_ITEM_DESC", getString(R.string.sync_backup_main_contact_desc));
		itemList.add(contactItem);
		HashMap smsItem = new HashMap();
		smsItem.put("VMAP_ITEM_IMAGE", R.drawable.kn_sync_sms);
		smsItem.put("VMAP_ITEM_TITLE", getString(R.string.sync_backup_main_sms_title));
		smsItem.put("VMAP_ITEM_DESC", getString(R.string.sync_backup_main_sms_desc));
		itemList.add(smsItem);
		HashMap settingItem = new HashMap();
		settingItem.put("VMAP_ITEM_IMAGE", R.drawable.kn_sync_setting);
		settingItem.put("VMAP_ITEM_TITLE", getString(R.string.sync_backup_main_setting_title));
		settingItem.put("VMAP_ITEM_DESC", getString(R.string.sync_backup_main_setting_desc));
		itemList.add(settingItem);

		// from and to pair by index: the image goes to icon, the title to title, and the
		// description to desc.
		String[] from = { "VMAP_ITEM_IMAGE", "VMAP_ITEM_TITLE", "VMAP_ITEM_DESC" };
		int[] to = { R.id.icon, R.id.title, R.id.desc };
		this.listAdapter = new RestoreListAdapter(this, this, itemList, from, to);
		this.listView.setAdapter(this.listAdapter);

	}

	/**
	 * Each held task is cancelled and its field cleared, so onStop never cancels the same task
	 * twice; sessionCheckTask is left untouched.
	 */
	protected void onStop() {
		super.onStop();
		if(contactsTask != null){
			contactsTask.cancel();
			contactsTask = null;
		}
		if(smsTask != null){
			smsTask.cancel();
			smsTask = null;
		}
		if(downloadTask != null){
			downloadTask.cancel();
			downloadTask = null;
		}
	}

	/**
	 * Back is intercepted while this is above zero; it starts at 0 and this class never changes
	 * it.
	 */
	int pendingCount = 0;
	/**
	 * Keys other than Back pass straight through. With pendingCount 0, Back goes to the
	 * superclass. With pendingCount 2, a dialog appears and false is returned, and the activity
	 * stays open until RestoreExitClickListener finishes it.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if(keyCode != KeyEvent.KEYCODE_BACK){
			return super.onKeyUp(keyCode, event);
		}
		boolean isStop = true;
		if(pendingCount > 0){
			AlertDialogBuilder builder = new AlertDialogBuilder(this, (byte) 0);
			builder.setMessage(this.getString(R.string.firewall_sms_backup_dialog_title));
			builder.setTitle(this.getString(R.string.firewall_sms_backup_dialog_message));
			builder.setNegativeButton(this.getString(R.string.btn_cancel), null);
			builder.setPositiveButton(this.getString(R.string.update_btn_sure), new RestoreExitClickListener(this));
			builder.create().show();
			isStop = false;
		}
		return isStop?super.onKeyUp(keyCode, event):false;
	}

	SyncHelper syncHelper;
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Uses the request code that RestoreClickListener sends to LoginAct; only result 9 starts
		// the session check, and any other result does nothing.
		if(requestCode == 15 && resultCode == 9){
			this.sessionCheckTask = new RestoreSessionCheckTask(this, this.handler, this.selectedItems);
	        this.sessionCheckTask.execute(new Void[0]);
		}
	  }

	 private void startContactsRestore(Handler handler) {
	        this.contactsTask = new ContactRestoreTask(this, handler);
	        this.contactsTask.execute(new Void[0]);
	    }

	    private void startSmsRestore(Handler handler) {
	        this.smsTask = new SmsRestoreTask(this, handler);
	        this.smsTask.execute(new Void[0]);
	    }

	    /**
	     * Starts a RestoreDownloadTask with the given handler and selection, and stores it in
	     * downloadTask so onStop can cancel it.
	     */
	    private void startSettingsRestore(Handler handler, boolean[] items) {
	        this.downloadTask = new RestoreDownloadTask(this, handler, items);
	        this.downloadTask.execute(new Void[0]);
	    }

	 /**
	  * Builds the same dialog as handler message 5, and its restore button sends message 4 to the
	  * given handler.
	  */
	 private void showRestoreConfirmDialog(Handler handler) {
			AlertDialogBuilder dialog = (new AlertDialogBuilder(this, (byte) 0)).setMessage(this.getString(R.string.warn_use_ip_dial_title)).setTitle("最新のバックアップデータは削除されました。旧のバックアップデータを元に戻しますか？");
			dialog.setPositiveButton(this.getString(R.string.sync_bnt_restore), new RestoreConfirmClickListener(this, handler));
			dialog.setNegativeButton(this.getString(R.string.cancel), null);
			dialog.create().show();
		}

	 // Returns the id of the most recently modified entry in the given folder, or null.
	 public String findLatestBackup(String path) throws ApiException {
		 // A missing folder or an empty listing returns null, and CloudApi errors propagate as
		 // ApiException; token must already be set.
		 FileEntry backupDir = CloudApi.findFile(this.token, path);
		 if(backupDir == null){
			 return null;
		 }
		 String backupDirId = backupDir.fileId;
	     List<FileEntry> backupList = CloudApi.listFiles(this.token, backupDirId);
	     if(backupList.size() == 0){
	    	 return null;
	     }
	     // The scan keeps the first strictly newer time, so ties go to the earliest index; for
	     // example, times 100, 300, 300 give index 1.
	     long latestTime = backupList.get(0).modTime.getTime();
	     int backupIndex = 0;
	     for(int k = 0; k < backupList.size(); k++){
			  if(latestTime < backupList.get(k).modTime.getTime()){
				  latestTime = backupList.get(k).modTime.getTime();
				  backupIndex = k;
			  }
	     }
	     return backupList.get(backupIndex).fileId;
	
	 }
	 
	 /**
	  * Step-ended hooks of the restore tasks: they only drop the finished task, so onStop cancels
	  * nothing that already ended. The chain itself goes on through the handler.
	  */
	 static void clearRestoreTasks(SyncRestoreActivity activity) {
		 activity.contactsTask = null;
		 activity.smsTask = null;
	 }

	 static void onDownloadFinished(SyncRestoreActivity activity) {
		 activity.downloadTask = null;
	 }

	 /**
	  * Message 5 of the handler checks the *FileId fields, where null or "null" means absent;
	  * token is the credential passed to the CloudApi calls in findLatestBackup.
	  */
	 String latestContactsId = null;
	 String contactsFileId = null;
	 String smsFileId = null;
	 String settingsFileId = null;
	 String token = null;
	 String latestSmsId = null;
	String latestSettingsId = null;
	 String backupRootDir = null;
	  /**
	   * Created during field initialisation on the thread that builds the activity, so its
	   * messages run on that thread's Looper, the main thread.
	   */
	  Handler handler =  new RestoreMessageHandler(this);

}
