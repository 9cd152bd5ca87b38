/*
 * Posted by SmsRestoreTask to the UI thread to show a short toast when neither the packed nor the
 * plain backup file exists.
 */
package com.drarivik.kinghelper.firewall;

import android.widget.Toast;

final class NoBackupToast
	implements Runnable
{

	public final void run()
	{
		Toast.makeText(task.activity, "バックアップファイルがありません", Toast.LENGTH_SHORT).show();
	}

	final SmsRestoreTask task;

	NoBackupToast(SmsRestoreTask task)
	{
		this.task = task;
	}
}
