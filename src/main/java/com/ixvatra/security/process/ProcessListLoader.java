/*
 * A worker thread that reads running processes from the activity's ActivityManager and turns each
 * into a ProcessItem of type 2 or 4. It then adds the header rows and sorts everything with the
 * activity's comparator. Finally it stores the counts and a new adapter on the activity and sends
 * message 2 to the handler. The constructor raises the activity's loading flag on the calling
 * thread, before run starts.
 */
package com.ixvatra.security.process;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.ixvatra.security.model.ProcessItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Builds the process rows off the UI thread: the third-party header and processes, then, when
 * shown, the system header and processes. This app's own process is left out.
 */
final class ProcessListLoader extends Thread {
	final ProcessManagerActivity activity;
	final Handler handler;

	ProcessListLoader(ProcessManagerActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
		activity.loading = true;
	}

	@Override
	public final void run() {
		PackageManager pm = activity.getPackageManager();
		List items = new ArrayList();
		int thirdParty = 0;
		int system = 0;
		Iterator iterator = activity.activityManager.getRunningAppProcesses().iterator();
		while (iterator.hasNext()) {
			ActivityManager.RunningAppProcessInfo process = (ActivityManager.RunningAppProcessInfo) iterator.next();
			// The first package of the process names it. A process with no package list falls back
			// to its process name.
			String packageName = process.pkgList != null && process.pkgList.length > 0
					? process.pkgList[0] : process.processName;
			if (packageName.equals(activity.getPackageName())) {
				continue;
			}
			ApplicationInfo info;
			try {
				info = pm.getApplicationInfo(packageName, 0);
			} catch (PackageManager.NameNotFoundException e) {
				// A process whose name is not an installed package is left out.
				continue;
			}
			// FLAG_SYSTEM splits the rows into the two groups. System rows are dropped entirely
			// when showSystem is off.
			boolean isSystem = (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
			if (isSystem && !activity.showSystem) {
				continue;
			}
			items.add(new ProcessItem(isSystem ? 4 : 2, packageName, process.processName,
					info.loadLabel(pm).toString()));
			if (isSystem) {
				system++;
			} else {
				thirdParty++;
			}
		}
		// The headers are added last and carry empty strings, so their place in the list comes
		// only from the sort.
		items.add(new ProcessItem(1, "", "", ""));
		if (activity.showSystem) {
			items.add(new ProcessItem(3, "", "", ""));
		}
		Collections.sort(items, activity.comparator());
		// These fields are written from this thread, and the handler message is what tells the UI
		// thread they are ready.
		activity.thirdPartyCount = thirdParty;
		activity.systemCount = system;
		activity.adapter = new ProcessListAdapter(activity, activity, items);
		handler.sendEmptyMessage(2);
	}
}
