/*
 * Posted by SmsRestoreTask to the UI thread to show a short toast when unpacking the packed backup
 * file fails.
 */
package com.drarivik.kinghelper.firewall;

import android.widget.Toast;

final class RestoreUnlockFailToast
	implements Runnable
{

	public final void run()
	{
		Toast.makeText(task.activity, "バックアップファイル解凍失敗", Toast.LENGTH_SHORT).show();
	}

	final SmsRestoreTask task;

	RestoreUnlockFailToast(SmsRestoreTask task)
	{
		this.task = task;
	}
}
