/*
 * A broadcast receiver that asks the owner's scan thread for a storage sweep on each broadcast it
 * gets, and does nothing while that thread is null.
 */
package com.ixvatra.security.monitor2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * External storage was mounted: sweep it for APK files.
 */
final class MediaMountReceiver extends BroadcastReceiver {

	final StorageWatcher owner;

	MediaMountReceiver(final StorageWatcher watcher) {
		this.owner = watcher;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		if (this.owner.scanThread != null) {
			this.owner.scanThread.requestSweep();
		}
	}
}
