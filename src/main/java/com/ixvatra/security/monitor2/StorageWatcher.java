package com.ixvatra.security.monitor2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watch if external storage is mounted and scan it for APK files.
 */
final class StorageWatcher extends Watcher {

	/**
	 * The receiver of mounting external storage.
	 */
	private MediaMountReceiver receiver;
	ApkScanThread scanThread;

	/**
	 * Join two-parts of a filepath. ensure the format of resulting filepath.
	 * 
	 * @param front
	 *            front part of filepath.
	 * @param back
	 *            back part of filepath.
	 * @return joined filepath.
	 */
	static StringBuilder joinPath(final String front,
			final String back) {
		// A separator is added only when front is empty or lacks a trailing slash, so "/sdcard"
		// and "/sdcard/" both join to "/sdcard/x.apk". An empty front gives "/x.apk".
		final StringBuilder builder = new StringBuilder(front);
		final int len = front.length();
		if (len == 0 || front.charAt(len - 1) != '/') {
			builder.append('/');
		}
		return builder.append(back);
	}

	public StorageWatcher(Context context, EventSink listener) {
		super(context, listener);
	}

	@Override
	public final void finalize() {
		// Turning the watcher off here unregisters the receiver and stops the scan thread.
		this.setState(STATE_OFF);
	}

	@Override
	public final int setState(final int state) {
		// Setting the current state again does nothing, so the thread and receiver are never
		// created twice. Values other than STATE_OFF and STATE_ON leave the state unchanged.
		if (state != this.state) {
			switch (state) {
			case STATE_ON:
				if (this.scanThread == null) {
					this.scanThread = new ApkScanThread(this);
					this.scanThread.start();
				}
				// Mount broadcasts carry a file: URI, and without the data scheme the filter would
				// match none of them.
				if (this.receiver == null) {
					final IntentFilter filter = new IntentFilter(
							Intent.ACTION_MEDIA_MOUNTED);
					filter.addDataScheme("file");
					this.receiver = new MediaMountReceiver(this);
					this.context.registerReceiver(this.receiver, filter);
				}
				this.state = STATE_ON;
				break;
			case STATE_OFF:
				if (this.receiver != null) {
					this.context.unregisterReceiver(this.receiver);
					this.receiver = null;
				}
				if (this.scanThread != null) {
					this.scanThread.shutdown();
					this.scanThread = null;
				}
				this.state = STATE_OFF;
				break;
			default:
				break;
			}
		}
		return this.state;
	}

	/**
	 * Repeats the start steps of setState(STATE_ON) but leaves the state field unchanged.
	 */
	private void startWatching() {
		if (this.scanThread == null) {
			this.scanThread = new ApkScanThread(this);
			this.scanThread.start();
		}
		if (this.receiver == null) {
			final IntentFilter filter = new IntentFilter(
					Intent.ACTION_MEDIA_MOUNTED);
			filter.addDataScheme("file");
			this.receiver = new MediaMountReceiver(this);
			this.context.registerReceiver(this.receiver, filter);
		}
	}

	/**
	 * Repeats the stop steps of setState(STATE_OFF) but leaves the state field unchanged.
	 */
	private void stopWatching() {
		if (this.receiver != null) {
			this.context.unregisterReceiver(this.receiver);
			this.receiver = null;
		}
		if (this.scanThread != null) {
			this.scanThread.shutdown();
			this.scanThread = null;
		}
	}

}
