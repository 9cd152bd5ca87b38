/*
 * Turns posted notices into one status-bar notification. Each notice has what 1, arg1 a watcher
 * index and obj the text. The title is chosen by watcher, and tapping opens MalwareActivity. Each
 * new notice replaces the previous one under id 8192 and restarts a 4-second timer, after which
 * the cancel task removes it.
 */
package com.ixvatra.security.monitor2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.malware.MalwareActivity;

final class NotificationHandler extends Handler {

	final WatcherManager manager;
	NotificationHandler(WatcherManager m){
		manager = m;
	}
	
	@Override
	public final void handleMessage(Message msg) {
        if (msg.what == 1) {
        	// An index outside the three watchers leaves the title empty, but the notice is still
        	// posted.
        	String title = "";
        	String info =  (String)msg.obj;
        	switch (msg.arg1) {
        	
	        	case WatcherManager.WATCHER_DOWNLOAD:
	        		title = manager.context.getString(R.string.file_down_watcher_switch_text);
	        		break;
	        		
	        	case WatcherManager.WATCHER_INSTALL:
	        		title = manager.context.getString(R.string.file_inst_watcher_switch_text);
	        		break;
	        		
	        	case WatcherManager.WATCHER_OPEN:
	        		title = manager.context.getString(R.string.file_open_watcher_switch_text);
	        		break;
	        		
	        	default:
	        		break;
        		
        	}
        		
            Notification notification = new Notification(R.drawable.logo, info, System.currentTimeMillis());
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            PendingIntent contentIntent = PendingIntent.getActivity(manager.context, 0, new Intent(manager.context, MalwareActivity.class), 0);
            notification.setLatestEventInfo(manager.context, title, info, contentIntent);

            // Removing the pending cancel first restarts the 4 s countdown from this notice rather
            // than from an earlier one.
            removeCallbacks(manager.cancelTask);
            manager.notificationManager.notify(8192, notification);
            postDelayed(manager.cancelTask, 4000);                    
        }
	 }
	
}
