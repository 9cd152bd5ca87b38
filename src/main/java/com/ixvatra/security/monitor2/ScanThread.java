/*
 * Runs a looper thread that does every APK scan off the caller's thread. WatcherManager forwards
 * watcher events to notifyWatcher, which queues them for ScanHandler2. That handler calls scanPath
 * or scanPackageByName, which look up a cached ApnDatabase record, use needsRescan to decide, and
 * call scanPackage. scanPackage runs ScanEngine, stores a record and reports the verdict through
 * postNotice; for a trojan it also kills the process and may show a dialog. lock, looper and
 * quitRequested let stopThread end the loop even before it starts.
 */
package com.ixvatra.security.monitor2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.location.ProcessKiller;
import com.ixvatra.security.scan.ScanItem;
import com.ixvatra.security.commui.MessageDialog;
import com.ixvatra.security.malware.ScanEngine;
import com.ixvatra.security.util.NetworkUtils;

import java.io.File;

final class ScanThread extends Thread {

	final WatcherManager owner;
	ScanThread(WatcherManager o){
		owner = o;
	}
	
    /**
     * The handler is assigned in run once the looper exists; until then, notifyWatcher drops
     * events.
     */
    private Handler handler; 
    private Looper looper;
    private final Object lock = new Object();
    private boolean quitRequested;
   
    /**
     * Stores a fresh record built from the arguments. It returns true for a trojan, a missing old
     * record, or any difference in size, modification time, package name or type.
     */
    private boolean hasChanged(int watcherIndex, int resultType, String path, String packageName, 
    		String digest, String name, ApnInfo oldApn){
    	boolean result = false;
    	ApnInfo newApn = owner.database.newRecord(path, name, packageName, digest, watcherIndex, resultType);
    	if(newApn != null){
    		result = (ScanItem.isTrojan(newApn.type) || oldApn == null 
    				|| oldApn.size != newApn.size
    				|| oldApn.lastModified != newApn.lastModified 
    				|| !oldApn.packageName.equals(newApn.packageName) 
    				|| newApn.type != oldApn.type);
    		
    	  	owner.database.update(newApn, oldApn != null);
    	}
    	return result;
    }

    private void showScanning(int watcherIndex, CharSequence packageName){

		String msg = String.format(owner.context.getString(R.string.msg_fw_scaning), packageName);
  	  	owner.postNotice(watcherIndex, msg);
    }

    private void showResult(int watcherIndex, int type, String path, String packageName, CharSequence packageLabel){
		String result = "";
		if(ScanItem.isTrojan(type)){
			result = owner.context.getString(R.string.msg_fw_result_trojan);
		    // A trojan verdict kills the package's running process before any dialog is shown.
		    ProcessKiller.killProcess(owner.activityManager, packageName);
		    
		    // safe becomes true only if getPackageGids finds the named package. In that case the
		    // delete or uninstall dialog is skipped; the exception thrown for a missing package
		    // leaves safe false.
		    boolean safe = false;
		    try{
		    	PackageManager pm = owner.context.getPackageManager();
		    	pm.getPackageGids("com.drarivik.mguard.ophone");
		    	safe = true;
			}
			catch(Exception e){
			}
			
		    if(!safe){
				MessageDialog d = new MessageDialog(owner.context);
				String msg = "";
				String btn = "";
				if(watcherIndex == WatcherManager.WATCHER_DOWNLOAD){
					msg = owner.context.getString(R.string.msg_delete_malware);
					btn = owner.context.getString(R.string.btn_delete_malware);
				}
				else{
					msg = owner.context.getString(R.string.msg_uninstall_malware);
					btn = owner.context.getString(R.string.btn_uninstall_malware);
				}
				msg = String.format(msg, packageLabel);
				d.setContent(null, msg, btn, owner.context.getString(R.string.btn_i_known));
				d.setListeners(new ResultClickListener(this, d, watcherIndex, packageName, path, packageLabel), null);
				d.show();
			}
		}
		else{
			result = owner.context.getString(R.string.msg_fw_result_safe);
		}
		// The result notice is posted for both verdicts and combines the label with the trojan or
		// safe text.
		String msg = String.format(owner.context.getString(R.string.msg_fw_scan_result), packageLabel, result);
  	  	owner.postNotice(watcherIndex, msg);
    }
        
    private void showUninstallPrompt(int watcherIndex, String path, String packageName, CharSequence packageLabel) {
		MessageDialog d = new MessageDialog(owner.context);
		String msg = "";
		String btn = "";
		if(watcherIndex == WatcherManager.WATCHER_DOWNLOAD){
			msg = owner.context.getString(R.string.msg_delete_malware);
			btn = owner.context.getString(R.string.btn_delete_malware);
		}
		else{
			msg = owner.context.getString(R.string.msg_uninstall_malware);
			btn = owner.context.getString(R.string.btn_uninstall_malware);
		}
		msg = String.format(msg, packageLabel);
		d.setContent(null, msg, btn, owner.context.getString(R.string.btn_i_known));
		d.setListeners(new ResultClickListener(this, d, watcherIndex, packageName, path, packageLabel), null);
		d.show();
	}

    /**
     * Creates a new ScanEngine on each call and releases it before returning.
     */
    private ScanItem scanApp(ApplicationInfo info)
    {
    	ScanEngine scanEngine = new ScanEngine();
    	scanEngine.init(owner.context);
    	// local scan first, falling back to a second scan pass when the result asks for it
    	ScanItem si = scanEngine.scan(info.publicSourceDir, ScanEngine.MODE_LOCAL, null);
	    // With no network, TYPE_UNKNOWN is stored as the result, and needsRescan expires that type
	    // after one hour.
	    if(si == null || si.needsCloudCheck()){
	    	if(!NetworkUtils.isNetworkAvailable(owner.context)){
	    		si = new ScanItem();
	    		si.resultType = ScanItem.TYPE_UNKNOWN;
	    	}
	    	else{
	    		si = scanEngine.scan(info.publicSourceDir, ScanEngine.MODE_CLOUD, si);
	    	}
	    }
	    scanEngine.release();

	    return si;
    }
    
    private void scanPackage(int watcherIndex, ApplicationInfo info, ApnInfo oldApn) {
    	
    	CharSequence label = info.loadLabel(owner.packageManager);
    	if(label == null || label.length() == 0){
    		label = info.packageName;
    	}
    	// The scanning notice appears for a first scan and for every download-triggered scan.
    	// Rescans from the other watchers show only the result.
    	if(oldApn == null || watcherIndex == WatcherManager.WATCHER_DOWNLOAD){
    		showScanning(watcherIndex, label);
    		
	    }
	    
	    ApnInfo newApn = null;
	    ScanItem si = null;
	    // If scanApp returns null, result stays -1 and digest stays null, and these values are
	    // still written to the database.
	    int result = -1;
	    String digest = null;
	    si = scanApp(info);
	    if(si != null){
	    	result = si.resultType; 
		    digest = si.digest;
	    }

		
	    newApn = owner.database.newRecord(info.publicSourceDir, label.toString(), info.packageName, digest, watcherIndex, result);
	    
	    boolean changed = false;
	    // changed is true for every trojan verdict, so a trojan is reported again on each rescan.
	    // update is told whether an old record existed.
	    if(newApn != null){
	    	changed = (ScanItem.isTrojan(newApn.type) || oldApn == null 
	    			|| oldApn.size != newApn.size
	    			|| oldApn.lastModified != newApn.lastModified 
	    			|| !oldApn.packageName.equals(newApn.packageName)
	    			|| newApn.type != oldApn.type);
	    	
	    	owner.database.update(newApn, oldApn != null);
	    }
    	//如果文件有变，或者为首次扫描，或者为下载触发的扫描，则显示确认界面
    	if(changed || oldApn == null || watcherIndex == WatcherManager.WATCHER_DOWNLOAD){
	        showResult(watcherIndex, result, info.publicSourceDir, info.packageName, label);
    	}
    }

    /**
     * Returns true when the file's modification time or length differs from the record, or when a
     * recheckable result has expired. For example, TYPE_UNKNOWN scanned at time T expires once now
     * reaches T + 3,600,000 ms; other recheckable types expire at T + 86,400,000 ms.
     */
    private boolean needsRescan(int watcherIndex, ApnInfo apn)
    {
    	boolean result = false;
	    long now = System.currentTimeMillis();
	    File file = new File(apn.path);
	    if(file.lastModified() != apn.lastModified
	    		|| file.length() != apn.size){
	    	result = true;
	    }
	    // recheckable results expire after one hour (TYPE_UNKNOWN) or one day
	    else if(ScanItem.isRecheckable(apn.type)
	    		&& ((apn.type == ScanItem.TYPE_UNKNOWN ? 3600000L 
	    				: 86400000L) + apn.scanTime <= now)){
	    	result = true;
	    }
	    
	    // When no rescan is needed, the cached verdict is shown again unless the watcher is the
	    // open watcher. A record scanned within the last 10 s produces no repeat notice.
	    if(!result && watcherIndex != WatcherManager.WATCHER_OPEN 
	    		 && apn.scanTime + 10000 < now){
    	    showResult(watcherIndex, apn.type, apn.path, apn.packageName, apn.name);
	    }
	    
	    return result;
    }
    
//扫描或者监控到文件下载
    void scanPath(int watcherIndex, String path) {
	    PackageInfo pi = null;
	    ApplicationInfo info = null;
	    ApnInfo apn = owner.database.find(path);
	    
	    // A path with no record is always scanned. Note that needsRescan may show the cached
	    // result as a side effect.
	    boolean needScan = (apn == null || needsRescan(watcherIndex, apn));
	    
    	if(needScan)
    	{
	    	// getPackageArchiveInfo returns null for a file it cannot parse as an APK, and nothing
	    	// is scanned in that case.
	    	pi = owner.packageManager.getPackageArchiveInfo(path, PackageManager.GET_META_DATA);
	    	if(pi != null){
	    		info = pi.applicationInfo;
	    		if(info != null){
	    			// Archive info can lack publicSourceDir, which scanApp and the database use as
	    			// the file path, so it is filled in with the given path.
	    			if(info.publicSourceDir == null)
	    			{
	    				info.publicSourceDir = path;
	    			}
	    			scanPackage(watcherIndex, info, apn);
	    		}
	    	}
	    }
    }

	void scanPackageByName(int watcherIndex, String packageName) {
	    ApplicationInfo info = null;
	    	try {
				info = owner.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA|PackageManager.GET_SHARED_LIBRARY_FILES);
		    } 
		    catch (PackageManager.NameNotFoundException e) {
			    e.printStackTrace();
		    }
	    // System apps and packages that cannot be found are skipped. The record is looked up by
	    // the installed APK path.
	    if(info != null && (info.flags&ApplicationInfo.FLAG_SYSTEM) == 0){
	    	ApnInfo apn = owner.database.find(info.publicSourceDir);
	    	if(apn == null || needsRescan(watcherIndex, apn)){
                scanPackage(watcherIndex, info, apn);
	    	}
	    }
	}
    
    @Override
    public final void run() {
	    // Checking quitRequested under the lock catches a stopThread call made before the looper
	    // existed.
	    Looper.prepare();
	    synchronized(lock){
	    	looper = Looper.myLooper();
	    	if(quitRequested){
	    		looper.quit();
	    	}
	    }
	    handler = new ScanHandler2(this);
	    Looper.loop();
    }
    
    final void notifyWatcher(Object sender, int what, String data) {
    	if(handler == null){
    		return;
    	}
    	// The sender's position in watchers becomes the watcher index; a sender not in the array
    	// is ignored.
    	for(int i=0; i<owner.watchers.length; i++){
    		if(owner.watchers[i] == sender){
    			// arg1 is the watcher index, used later as watcherIndex, and arg2 is the event
    			// code passed on from the watcher.
    			Message m = handler.obtainMessage(1, i, what, data);
    			handler.sendMessage(m);
    			break;
    		}
    	}
	}

	/**
	 * Marks the quit and quits the looper if it exists, then waits for run to return. Messages
	 * still queued are discarded by quit.
	 */
	final void stopThread() {
		synchronized(lock){
			quitRequested = true;
			if(looper != null){
				looper.quit();
			}
		}
		try {
			join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
}
