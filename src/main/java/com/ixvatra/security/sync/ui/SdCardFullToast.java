package com.ixvatra.security.sync.ui;

import android.widget.Toast;

/** Represents a Runnable that show a Toast if it is run. */
final class SdCardFullToast implements Runnable {
	/**
	 * The sync task whose context is used to show the toast.
	 */
	final SyncTask owner;

	/**
	 * SdCardFullToast - 构造函数
	 * @param task
	 */
	SdCardFullToast(SyncTask task) {
		owner = task;
	}

	/**
	 * SdCardFullToast.run - 显示SD卡内存不足提示
	 */
	@Override
	public final void run() {
		Toast.makeText(owner.context, "SDカードのメモリが不足", Toast.LENGTH_SHORT).show();
	}
}
