/*
 * Runs ApkScanThread work: message 1 loads and scans directories then signals completion, and
 * messages 2 and 3 pass a created or deleted path in msg.obj.
 */
package com.ixvatra.security.monitor2;

import android.os.Handler;
import android.os.Message;

/**
 * Handles the messages of an ApkScanThread.
 */
final class ScanHandler extends Handler {

	final ApkScanThread owner;

	/**
	 * The no-argument Handler constructor binds to the looper of the constructing thread.
	 */
	ScanHandler(final ApkScanThread owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void handleMessage(final Message msg) {
		if (msg.what == 1) {
			this.owner.loadDirectories();
			this.owner.scanDirectories();

			ApkScanThread.onScanFinished(this.owner);

		} else if (msg.what == 2) {
			ApkScanThread.handlePathCreated(this.owner, (String) msg.obj);

		} else if (msg.what == 3) {
			ApkScanThread.handlePathDeleted(this.owner, (String) msg.obj);
		}
	}

}
