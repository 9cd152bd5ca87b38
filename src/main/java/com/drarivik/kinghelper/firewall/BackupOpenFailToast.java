/*
 * Posted by SmsRestoreTask to the UI thread to show a short toast when the backup database fails
 * to open.
 */
package com.drarivik.kinghelper.firewall;

import android.widget.Toast;

final class BackupOpenFailToast
	implements Runnable
{

	public final void run()
	{
		Toast.makeText(task.activity, "バックアップファイル開く失敗", Toast.LENGTH_SHORT).show();
	}

	final SmsRestoreTask task;

	BackupOpenFailToast(SmsRestoreTask task)
	{
		this.task = task;
	}
}
