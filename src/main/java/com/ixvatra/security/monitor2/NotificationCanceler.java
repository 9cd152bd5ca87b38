/*
 * Cancels the watcher notification with id 8192 when run as the delayed cancel task.
 */
package com.ixvatra.security.monitor2;

final class NotificationCanceler implements Runnable {

	final WatcherManager manager;
	NotificationCanceler(WatcherManager m){
		manager = m;
	}
	
	@Override
	public final void run() {
        manager.notificationManager.cancel(8192);
	}
	
}
