/*
 * Runs on the ScanThread looper and turns each message with what 1 into a scan. arg1 is the
 * watcher index, arg2 is the event code from the watcher, and obj is the path or package name.
 * Messages with any other what value, or with an unknown event code, are dropped without effect.
 */
package com.ixvatra.security.monitor2;

import android.os.Handler;
import android.os.Message;

final class ScanHandler2 extends Handler {

	final ScanThread owner;
	ScanHandler2(ScanThread o){
		owner = o;
	}
	
	@Override
	public final void handleMessage(Message msg) {
        // Only ScanThread.notifyWatcher produces messages for this handler, and it always uses
        // what 1.
        if (msg.what == 1) {
        	int watcherIndex = msg.arg1;
        	int eventCode = msg.arg2;
        	String data = (String)msg.obj;
        	// Event codes 1, 2 and 8 carry a file path. Codes 3 to 7 carry a package name, and 3 to 6
        	// also switch the open watcher to STATE_BLOCKED before scanning.
        	switch(eventCode){
        		case 1:
        			owner.scanPath(watcherIndex, data);
        			break;
        			
        		case 2:
        		case 8:
        			// 8: an APK found by the storage sweep
        			owner.scanPath(watcherIndex, data);
        			break;
        			
        		case 3:
        			// The open watcher is put into its blocked state before the scan starts, not
        			// after it.
        			owner.owner.watchers[WatcherManager.WATCHER_OPEN].setState(Watcher.STATE_BLOCKED);
        			owner.scanPackageByName(watcherIndex, data);
        			break;

        		case 4:
        			owner.owner.watchers[WatcherManager.WATCHER_OPEN].setState(Watcher.STATE_BLOCKED);
        			owner.scanPackageByName(watcherIndex, data);
        			break;

        		case 5:
        			owner.owner.watchers[WatcherManager.WATCHER_OPEN].setState(Watcher.STATE_BLOCKED);
        			owner.scanPackageByName(watcherIndex, data);
        			break;

        		case 6:
        			owner.owner.watchers[WatcherManager.WATCHER_OPEN].setState(Watcher.STATE_BLOCKED);
        			owner.scanPackageByName(watcherIndex, data);
        			break;
        			
        		case 7:
        			// Code 7 scans by package name and leaves the open watcher's state unchanged.
        			owner.scanPackageByName(watcherIndex, data);
        			break;
        			
        		default:
        			break;        			
        	}
        }
		
	 }
	
}
