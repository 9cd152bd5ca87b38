package com.drarivik.kinghelper.firewall;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 短信备份: backs the SMS store and the private space's messages up into an SQLite file on the SD
 * card (SmsBackupTask) and restores them from it (SmsRestoreTask).
 */
public class SmsBackupActivity extends Activity implements View.OnClickListener
{
	/**
	 * Id of the dialog that asks whether to stop the running task; onRestoreDone removes it by the
	 * same id.
	 */
	private static final int DIALOG_STOP = 1;

	/** The backup file; set in onCreate, since the SD card's path is known only at run time. */
	static String backupPath;
	/** A packed (GZIP) backup, which the restore prefers when it exists. */
	static String packedBackupPath;

	TextView statusText;
	ProgressBar progressBar;
	Button backupButton;
	Button restoreButton;
	/** 0 idle, 1 backing up, 2 restoring. */
	int taskState;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms_backup);
		// Both files live in one folder on external storage; the writers create it with mkdirs
		// when it is missing.
		String dir = Environment.getExternalStorageDirectory() + "/mosecurity/SMSBackup/";
		backupPath = dir + "smsbak.bak";
		packedBackupPath = dir + "smsbak.bak.gz";
		statusText = (TextView) findViewById(R.id.sms_backup_status);
		progressBar = (ProgressBar) findViewById(R.id.sms_backup_progressbar);
		backupButton = (Button) findViewById(R.id.sms_backup_button);
		restoreButton = (Button) findViewById(R.id.sms_restore_button);
		backupButton.setOnClickListener(this);
		restoreButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		// Any other view starts a restore; only the two buttons are registered as listeners.
		if (v.getId() == R.id.sms_backup_button)
		{
			new SmsBackupTask(this).execute();
		} else
		{
			new SmsRestoreTask(this).execute();
		}
	}

	/** Leaving while a task runs asks first. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// taskState is set by the running task, so Back asks only while a backup or restore is in
		// progress.
		if (keyCode == KeyEvent.KEYCODE_BACK && taskState != 0)
		{
			showDialog(DIALOG_STOP);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		if (id != DIALOG_STOP)
		{
			return super.onCreateDialog(id);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.firewall_sms_backup_dialog_title);
		builder.setMessage(R.string.firewall_sms_backup_dialog_message);
		builder.setPositiveButton(R.string.firewall_ok, new SmsBackupOkListener(this));
		builder.setNegativeButton(R.string.firewall_cancel, new SmsBackupCancelListener(this));
		return builder.create();
	}

	/**
	 * Copies from onto to, creating to's folders first. An IOException is printed, not thrown, so
	 * the caller cannot tell a failed copy from a finished one.
	 */
	static void copyFile(File from, File to)
	{
		InputStream in = null;
		OutputStream out = null;
		try
		{
			to.getParentFile().mkdirs();
			in = new FileInputStream(from);
			out = new FileOutputStream(to);
			byte[] buffer = new byte[8192];
			int n;
			// Stops at the end of the stream, where read returns -1.
			while ((n = in.read(buffer)) > 0)
			{
				out.write(buffer, 0, n);
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} finally
		{
			try
			{
				if (in != null)
					in.close();
				if (out != null)
					out.close();
			} catch (IOException e)
			{
			}
		}
	}

	/** A task has ended: the question whether to stop it is moot. */
	static void onRestoreDone(SmsBackupActivity activity)
	{
		// Removing the dialog, rather than dismissing it, also drops the cached one, so a later
		// Back builds it anew.
		activity.removeDialog(DIALOG_STOP);
	}
}
