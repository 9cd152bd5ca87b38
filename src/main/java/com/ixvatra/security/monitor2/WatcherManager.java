/*
 * Process-wide singleton that owns the three watchers, the package database, the scan thread and
 * the notification handler. init must run first: it builds the watchers, starts ScanThread and
 * applies the saved on/off settings. Watchers report through notifyWatcher, which forwards to the
 * scan thread, and results come back through postNotice to NotificationHandler. stop ends the
 * thread, turns every watcher off and closes the database, after which init is needed again.
 */
package com.ixvatra.security.monitor2;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.ixvatra.security.AppSettings;

public final class WatcherManager extends EventSink{

	public final static int WATCHER_COUNT = 3;
	
	public final static int WATCHER_DOWNLOAD = 0;
	public final static int WATCHER_INSTALL = 1;
	public final static int WATCHER_OPEN = 2;
	
	/**
	 * Created eagerly when the class loads, so getInstance never returns null, but the instance is
	 * unusable until init runs.
	 */
	private static WatcherManager instance = new WatcherManager();

	public static WatcherManager getInstance(){
		return instance;
	}
	
    /**
     * Created together with the singleton, so the no-argument Handler binds to the looper of the
     * thread that first loads this class.
     */
    Handler handler = new NotificationHandler(this);
    Runnable cancelTask = new NotificationCanceler(this);
    Context context;

    Watcher[] watchers;
    PackageManager packageManager;
    ActivityManager activityManager;
    NotificationManager notificationManager;
    ApnDatabase database;
    private ScanThread scanThread;

    
    private WatcherManager(){}

    private Watcher getWatcher(int index){
    	if(index >= 0 && index < watchers.length){
    		return watchers[index];
    	}
    	return null;
    }
	public final void init(Context context){
		this.context = context;
 	    notificationManager = (NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE);
	    activityManager = (ActivityManager)this.context.getSystemService(Context.ACTIVITY_SERVICE);
	    packageManager = this.context.getPackageManager();
	    database = new ApnDatabase(context);
	    // Array positions must match the WATCHER_* constants, because ScanThread derives the
	    // watcher index from an object's position.
	    watchers = new Watcher[WATCHER_COUNT];
	    watchers[WATCHER_DOWNLOAD] = new StorageWatcher(this.context, this);
	    watchers[WATCHER_INSTALL] = new PackageWatcher(this.context, this);
	    watchers[WATCHER_OPEN] = new RunningProcessWatcher(this.context, this);
	    scanThread = new ScanThread(this);
	    scanThread.start();

	    applySettings();
	}

	public final void stop() {
		// A repeated stop, or a stop before init, returns here.
		if(scanThread == null){
			return;
		}
		
		// The scan thread is stopped and joined before the watchers and database are torn down.
		scanThread.stopThread();
		scanThread = null;
		
		for(int i=0; i<WATCHER_COUNT; i++){
			watchers[i].isOff();
			watchers[i] = null;
		}
		watchers = null;		
		
		database.close();
		database = null;
	}

	private boolean isEnabled(int index){
		Watcher w = getWatcher(index);
		return w != null ? (w.setState(Watcher.STATE_ON) == Watcher.STATE_ON) : false;
	}

	private boolean isDisabled(int index){
		Watcher w = getWatcher(index);
		return w != null ? w.isOff() : false;
	}
	
	private boolean isTriggered(int index){
		Watcher w = getWatcher(index);
		return w != null ? w.isTriggered() : false;
	}
	
	public final void applySettings(){
		AppSettings cfgs = AppSettings.getInstance(context);
		if(cfgs.isDownloadWatchEnabled()){
			watchers[WATCHER_DOWNLOAD].setState(Watcher.STATE_ON);
		}
		else{
			watchers[WATCHER_DOWNLOAD].setState(Watcher.STATE_OFF);
		}
		
		if(cfgs.isInstallWatchEnabled()){
			watchers[WATCHER_INSTALL].setState(Watcher.STATE_ON);
		}
		else{
			watchers[WATCHER_INSTALL].setState(Watcher.STATE_OFF);
		}
		
		if(cfgs.isOpenWatchEnabled()){
			watchers[WATCHER_OPEN].setState(Watcher.STATE_ON);
		}
		else{
			watchers[WATCHER_OPEN].setState(Watcher.STATE_OFF);
		}
	}
	
	final void postNotice(int what, String msg) {
		// what is the watcher index, which NotificationHandler reads as arg1 to choose the title.
		handler.sendMessage(handler.obtainMessage(1, what, 0, msg));
	}

	@Override
	public final int notifyWatcher(Object watcher, int what, String msg) {
		scanThread.notifyWatcher(watcher, what, msg);
		
		return 0;
	}
	
}
