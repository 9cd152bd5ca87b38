/*
 * Posted by SmsRestoreTask to the UI thread to show a short toast when the SD card is not ready,
 * which ends the restore.
 */
package com.drarivik.kinghelper.firewall;

import android.widget.Toast;

final class SdNotReadyToast
	implements Runnable
{

	public final void run()
	{
		Toast.makeText(task.activity, "SDカードが準備中", Toast.LENGTH_SHORT).show();
	}

	final SmsRestoreTask task;

	SdNotReadyToast(SmsRestoreTask task)
	{
		this.task = task;
	}
}
