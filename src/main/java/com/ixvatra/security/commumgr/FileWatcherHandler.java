/*
 * Reacts to every message it receives, whatever its contents, by making the shared WatcherManager
 * apply its settings again.
 */
package com.ixvatra.security.commumgr;

import android.os.Handler;
import android.os.Message;

import com.ixvatra.security.monitor2.WatcherManager;

final class FileWatcherHandler extends Handler {
	
	final FileWatcherSetting watcherSetting;
	
	FileWatcherHandler( final FileWatcherSetting setting ) {
		watcherSetting = setting;
	}
	
	@Override
	public void handleMessage( Message msg ) {
		WatcherManager.getInstance().applySettings();
	}	
}
