/*
 * Runs one of two backup steps off the UI thread, chosen by the inbox flag, and reports to
 * SyncBackupActivity through its handler. onPreExecute sets backupState to 2 and shows the
 * progress views. doInBackground returns true or false, and onPostExecute sets backupFailed on
 * false before sending message 1 or 3. During an upload CloudApi calls this object's TransferTask
 * methods, which keep the reply stream, its length and the sendFailed and uploaded flags that
 * decide whether each file counts as sent.
 */
package com.ixvatra.security.sync.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.view.View;

import cn.wps.livespace.fs.FSUtil;

import com.c.filesync.ApiException;
import com.c.filesync.CloudApi;
import com.c.filesync.FileEntry;
import com.c.filesync.FileFetcher;
import com.c.filesync.ResultCode;
import com.c.filesync.TransferTask;
import com.drarivik.kinghelper.firewall.SmsBackupTask;
import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.drarivik.kinghelper.util.NetworkUtils;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.sync.SyncConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.GZIPOutputStream;

import org.w3c.dom.Document;

/**
 * One backup step on a worker thread. The inbox step writes the SMS inbox and the private space's
 * friend messages into the compressed SQLite file the restore reads (tables sms_backup and
 * sms_backup_friend) and sends message 1. The
 * upload step puts each ticked file into a new file of its cloud folder, keeps the new file ids,
 * records a history line and sends message 3. It is also the upload's TransferTask.
 */
final class SyncTask extends AsyncTask implements TransferTask {
	final Context context;
	private final SyncBackupActivity activity;
	private final boolean inbox;
	/**
	 * Set by CloudApi through setStream and returned by openStream; onProgress parses it once the
	 * reply has arrived.
	 */
	private InputStream reply;
	private long length;
	/**
	 * Reset before each file; a -1 progress status sets it so that a later reply cannot count as
	 * success.
	 */
	private boolean sendFailed;
	private boolean uploaded;

	SyncTask(SyncBackupActivity activity, Context context, boolean inbox) {
		this.activity = activity;
		this.context = context;
		this.inbox = inbox;
	}

	@Override
	protected void onPreExecute() {
		activity.backupState = 2;
		activity.updateViews();
		activity.uploadProgress.setVisibility(View.VISIBLE);
		// Only the upload step shows the upload text.
		if (!inbox) {
			activity.uploadText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return Boolean.valueOf(inbox ? writeInbox() : uploadAll());
	}

	@Override
	protected void onPostExecute(Object result) {
		if (!((Boolean) result).booleanValue()) {
			activity.backupFailed = true;
		}
		// Sent whether or not the step failed; a failure is told only through backupFailed.
		activity.handler.sendEmptyMessage(inbox ? 1 : 3);
	}

	private boolean writeInbox() {
		// Needs a ready SD card with more than 102400 bytes (100 KiB) free.
		if (!NetworkUtils.isSdCardReady() || NetworkUtils.getSdCardFreeBytes() <= 102400L) {
			activity.runOnUiThread(new SdCardFullToast(this));
			return false;
		}
		File temp = new File(SyncConfig.SMS_RESTORE_TEMP_PATH);
		// mkdirs creates the folder on first use, and the delete makes the database start empty
		// instead of adding to an older file.
		temp.getParentFile().mkdirs();
		temp.delete();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(temp, null);
		Cursor cursor = null;
		try {
			SmsBackupTask.createTables(db);
			// type 1 selects received messages only.
			cursor = context.getContentResolver().query(android.provider.Telephony.Sms.CONTENT_URI, null, "type=?", new String[] { "1" }, null);
			android.content.ContentValues values = new android.content.ContentValues();
			while (cursor != null && cursor.moveToNext()) {
				SmsBackupTask.insertSms(cursor, db, values);
			}
			SmsBackupTask.writeFriendSms(context, db);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.close();
		}
		// Gzip-compresses the SQLite file into SMS_FILE. Any failure returns false, and the
		// finally deletes the uncompressed file in every case.
		try (InputStream in = new FileInputStream(temp);
				OutputStream out = new GZIPOutputStream(new FileOutputStream(SyncConfig.SMS_FILE))) {
			NetworkUtils.copy(in, out);
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			temp.delete();
		}
	}

	private boolean uploadAll() {
		String token = activity.preferences.getString("token");
		FirewallListManager.close();
		// Indexes 0, 1 and 2 line up with titles, checkStates, FOLDERS and FILE_ID_KEYS.
		String[] paths = { SyncConfig.CONTACTS_BACKUP_PATH, SyncConfig.SMS_FILE, activity.ruleDbPath };
		int[] titles = { R.string.sync_backup_main_contact_title, R.string.sync_backup_main_sms_title,
				R.string.sync_backup_main_setting_title };
		// One stamp serves the whole run, so every file of that run is named backup_ followed by
		// 17 digits running from the year to the millisecond.
		String stamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
		StringBuilder done = new StringBuilder();
		boolean ok = true;
		for (int i = 0; i < paths.length; i++) {
			if (!activity.checkStates[i]) {
				continue;
			}
			try {
				FileEntry folder = CloudApi.findFile(token, SyncBackupActivity.FOLDERS[i]);
				String folderId;
				if (folder != null) {
					folderId = folder.fileId;
				} else {
					// With no folder yet, one is created with an empty parent id and its id is
					// read from the reply's fileId element; any result other than FSE_OK abandons
					// this file.
					Document doc = CloudApi.createFolder(token, "", SyncBackupActivity.FOLDERS[i]);
					if (CloudApi.parseResponse(doc) != ResultCode.FSE_OK) {
						throw new ApiException(CloudApi.parseResponse(doc));
					}
					folderId = FSUtil.getText(FSUtil.findElement(doc.getDocumentElement(), "fileId"));
				}
				FileEntry entry = FileFetcher.fetchFile(token, folderId, "backup_" + stamp + ".bak");
				// Both flags are reset for each file so that an earlier file's result cannot carry
				// over.
				sendFailed = false;
				uploaded = false;
				CloudApi.upload(token, paths[i], entry, this);
				// Success depends only on what onProgress recorded from the server's reply.
				if (!uploaded) {
					throw new ApiException(ResultCode.FSE_GENERAL_ERROR);
				}
				// The id is saved only after a confirmed upload, so a failed file leaves its
				// previously stored id in place.
				activity.preferences.putString(SyncBackupActivity.FILE_ID_KEYS[i], entry.fileId);
				done.append(done.length() == 0 ? "" : ", ").append(activity.getString(titles[i]));
			} catch (ApiException e) {
				ok = false;
			}
		}
		// A history line is written when at least one file went up, even if others failed. For
		// example, if contacts and settings are ticked and settings fails, only the contacts title
		// is listed.
		if (done.length() > 0) {
			SyncConfig.addHistory(activity.getString(R.string.sync_history_time, SyncConfig.HISTORY_DATE_FORMAT.format(new Date()))
					+ ";" + activity.getString(R.string.sync_history_operator_backup, done));
		}
		return ok;
	}

	@Override
	public void setSize(long size) {
		length = size;
	}

	@Override
	public void setStream(InputStream stream) {
		reply = stream;
	}

	@Override
	public long getLength() {
		return length;
	}

	@Override
	public InputStream openStream() {
		return reply;
	}

	@Override
	public void close() {
	}

	/** 1 bytes sent, -1 sending failed, 0 the server's reply is in. */
	@Override
	public void onProgress(int status, long bytes) {
		if (status == -1) {
			sendFailed = true;
		} else if (status == 0) {
			// The reply is parsed only when no send failure was seen; isComplete reports the same
			// flag.
			uploaded = !sendFailed && CloudApi.parseStream(reply) == ResultCode.FSE_OK;
		}
	}

	@Override
	public boolean isComplete() {
		return uploaded;
	}
}
