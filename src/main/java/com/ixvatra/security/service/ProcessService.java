/*
 * A started service driven by intent extras. A "launch" request opens another app by package name.
 * A "clear" request kills running processes not on the stored allow list, then refreshes the
 * home-screen widget. An "update" request only refreshes the widget. updateWidget rebuilds the
 * widget views from scratch each time, wiring the clear button back to this same service with a
 * "clear" request and the two text areas to ProcessManagerActivity, then filling in the process
 * count and free memory.
 */
package com.ixvatra.security.service;

import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.location.ProcessKiller;
import com.ixvatra.security.model.ProcessItem;
import com.ixvatra.security.process.ProcessManagerActivity;
import com.ixvatra.security.process.ProcessWidget;
import com.ixvatra.security.store.StoreProvider;

import java.util.Iterator;
import java.util.List;

public class ProcessService extends Service {
	
	/**
	 * Replaced on every updateWidget call; only that method sets it.
	 */
	private PendingIntent activityIntent = null;	
	/**
	 * Rebuilt on every updateWidget call, so earlier view changes are not carried over.
	 */
	private RemoteViews widgetViews;
	private static final String TAG = "MoSecurity.ProcessService";
	
	public ProcessService() {
		
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		Log.d(TAG, "onStart");
		SharedPreferences settings = getSharedPreferences("PreferencesFile", MODE_PRIVATE);
		// If the int stored under this key in PreferencesFile equals 2, the request is ignored
		// entirely, and the stopSelf call at the end is skipped too.
		boolean ret = (settings.getInt("kms.cil.sutats", 0) == 2);
		if(ret)
			return;		
		
		Bundle extras = intent.getExtras();
		if(extras != null && extras.containsKey("process_service_type")) {
			String type = extras.getString("process_service_type");
			if(type.equals("launch")) {
				if(extras.containsKey("PACKAGE_NAME")) {
					String packageName = extras.getString("PACKAGE_NAME");
					try {
						// getLaunchIntentForPackage returns null for a package without a launcher
						// entry, in which case nothing opens; any exception is only logged.
						Intent appIntent = getPackageManager().getLaunchIntentForPackage(packageName);
						if(appIntent != null) {
							startActivity(appIntent);
						}
					} catch(Exception e) {
						Log.e(TAG, e.getMessage());
					}
				}
			} else if(type.equals("clear")) {
				clearProcesses();
				// Refreshing after the kill pass lets the widget show the new process count and
				// memory.
				updateWidget();
			} else if(type.equals("update")) {
				updateWidget();
			}
		}

		String action = intent.getStringExtra("an");
		short func = intent.getByteExtra("type", (byte)-1);
		if(action != null && action.equals("start")) {
		
		}
		// stopSelf() without a start id stops the service even if later start requests are still
		// queued.
		stopSelf();
	}
	
	/**
	 * Records available memory, kills running processes outside the allow list, then measures
	 * memory again and toasts the gain.
	 */
	private void clearProcesses() {
		Log.d(TAG, "clearProcesses");
		ActivityManager activityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
		MemoryInfo memoryBefore = new MemoryInfo();
		activityManager.getMemoryInfo(memoryBefore);

		List<RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
		long avail = memoryBefore.availMem;
		List<ProcessItem> allowProcessList = StoreProvider.getStorage(this).getAllowList();
		String packageName = getApplicationContext().getPackageName();
		Iterator<RunningAppProcessInfo> i = runningProcesses.iterator();
		while(i.hasNext()) {
			RunningAppProcessInfo runningProccessInfo = i.next();
			// A process whose name equals this app's package name is skipped, so the pass does not
			// target this app's main process.
			if(!packageName.equals(runningProccessInfo.processName)) {
				boolean foundInList = false;
				Iterator<ProcessItem> allowProcessInfo = allowProcessList.iterator();
				// Linear search of the allow list by exact process-name match; the loop exits at
				// the first hit or when the list runs out.
				do {
					if(!allowProcessInfo.hasNext())
						break;
					ProcessItem allowProcess = allowProcessInfo.next();
					if(runningProccessInfo.processName.equals(allowProcess.getProcessName())) {
						foundInList = true;
						break;
					}
				} while(true);
				if(!foundInList) {
					try {
						// A failure on one process is logged and the loop moves on to the next.
						ProcessKiller.killProcess(activityManager, runningProccessInfo.processName);
					} catch(Exception e) {
						Log.e(TAG, e.getMessage());
					}
				}
			}
		}
		MemoryInfo memoryAfter = new MemoryInfo();
		activityManager.getMemoryInfo(memoryAfter);
		float one_m = 1024F;
		float one_m_memory = 1024F;
		// Bytes to megabytes: a gain of 52428800 bytes gives 52428800 / 1024 / 1024 = 50.0; if
		// free memory fell, the result is negative.
		float cleared = (float)(memoryAfter.availMem - avail) / one_m / one_m_memory;
		String clearTips;
		// Gains below half a megabyte, including negative ones such as -2.0 or small ones such as
		// 0.3, use the "none" message.
		if(cleared >= 0.5D) {
			clearTips = getString(R.string.widget_clear_memory);
			clearTips = String.format(clearTips, new Object[] { 
					Float.valueOf(cleared)
				});
		} else {
			clearTips = getString(R.string.widget_clear_memory_none);
		}
		Toast.makeText(this, clearTips, Toast.LENGTH_SHORT).show();
	}
	
	private void launchApp(String packageName) {
		try {
			Intent appIntent = getPackageManager().getLaunchIntentForPackage(packageName);
			if(appIntent != null) {
				startActivity(appIntent);
			}
		} catch(Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}

	private void updateWidget() {
		Log.d(TAG, "updateWidget");
	
		Intent clearIntent = new Intent(this, ProcessService.class);
		Bundle extras = new Bundle();
		extras.putString("process_service_type", "clear");
		clearIntent.putExtras(extras);
		clearIntent.putExtra("an", "start");
		clearIntent.putExtra("type", (byte)8);
		// PendingIntent matching ignores extras, so with request code 0 and flags 0, repeated
		// calls return the same pending intent.
		PendingIntent clearPendIntent = PendingIntent.getService(this, 0, clearIntent, 0);
		
		Intent intent = new Intent(this, ProcessManagerActivity.class);
		activityIntent = PendingIntent.getActivity(this, 0, intent, 0);
		
		widgetViews = new RemoteViews(getPackageName(), R.layout.process_widget);
		widgetViews.setOnClickPendingIntent(R.id.btn_clear, clearPendIntent);
		widgetViews.setOnClickPendingIntent(R.id.process_count, activityIntent);
		widgetViews.setOnClickPendingIntent(R.id.process_memory, activityIntent);
		
		ActivityManager activityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
		MemoryInfo memoryBefore = new MemoryInfo();
		activityManager.getMemoryInfo(memoryBefore);

		List<RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
		float one_m = 1024F;
		// Converts bytes to megabytes, e.g. 1073741824 bytes gives 1048576 after the first
		// division and 1024.0 after the second.
		float avail = (float)(memoryBefore.availMem / one_m) / one_m;
		PackageManager packageManager = getPackageManager();
		int active = 0;
		Iterator<RunningAppProcessInfo> i = runningProcesses.iterator();		
		while(i.hasNext()) {
			RunningAppProcessInfo runningProcess = i.next();
			try {
				// A process is counted only when its name resolves to an installed package; a name
				// like "pkg:remote" throws NameNotFoundException and is left out.
				packageManager.getPackageInfo(runningProcess.processName, 1);
				active++;
			} catch(PackageManager.NameNotFoundException no) {
			}
		}
		String tips = getString(R.string.widget_process_text);
		tips = String.format(tips, new Object[] { 
				Integer.valueOf(active)
			});
		widgetViews.setTextViewText(R.id.process_count, tips);
		tips = getString(R.string.widget_memory_text);
		tips = String.format(tips, new Object[] { 
				Float.valueOf(avail)
			});
		widgetViews.setTextViewText(R.id.process_memory, tips);

		ComponentName thisWidget = new ComponentName(this, ProcessWidget.class);
		AppWidgetManager manager = AppWidgetManager.getInstance(this);
		// Updating by ComponentName pushes these views to every placed instance of ProcessWidget
		// at once.
		manager.updateAppWidget(thisWidget, widgetViews);
	}

	private static void noop() {
		
	}	
}
