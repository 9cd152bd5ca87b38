/*
 * Memory boost task that ends other apps' processes and reports the result. refresh must run
 * before load, because refresh fetches the ActivityManager that load uses. refresh sets state 2
 * when free memory is under 5% of total and two hours have passed since the last boost. load
 * records the boost time, kills eligible processes, measures the memory freed, shows a toast and
 * sets state 1.
 */
package com.ixvatra.security.main;

import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.AppSettings;
import com.daltevex.mosecurity.location.ProcessKiller;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public final class SystemBoostModule extends MainTask {

    private ActivityManager activityManager = null;

    /**
     * Total memory in kB, read once when the class loads. A value of 0 means the read failed, and
     * it turns off the low-memory check in refresh.
     */
    private static long totalMemKb = readTotalMemKb();

    @Override
    public final String getParam(String key) {
	MainTaskManager instance = MainTaskManager.getInstance();
	if ("main".equals(key)) {
	    return instance.getStringResource(R.string.main_module_system_main);
	} else if ("process".equals(key)) {
	    return instance.getStringResource(R.string.main_module_system_process);
	} else if ("description".equals(key)) {
	    return instance.getStringResource(R.string.main_module_system_description); 
	} else {
	    return null;
	}
    }

    @Override
    public final int getType() {
	return MainTaskManager.TYPE_SYSTEM_BOOST;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void load(Context context) {
	AppSettings appSettings = AppSettings.getInstance( context );
	// The time is stored before any process is touched, so the two-hour wait starts even if
	// nothing is killed.
	appSettings.setLastBoostTime( System.currentTimeMillis() );
	
	final PackageManager pm = context.getPackageManager();
	ActivityManager.MemoryInfo oldMemInfo = new ActivityManager.MemoryInfo();
	ActivityManager.MemoryInfo newMemInfo = new ActivityManager.MemoryInfo();

	activityManager.getMemoryInfo(oldMemInfo);
	List<RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
	int killedCount = 0;
	for (int i = 0; i < processes.size(); i++) {
	    RunningAppProcessInfo appProcess = processes.get(i);
	    // Processes named like this app's package, compared without case, are skipped so the boost
	    // does not end itself.
	    if (appProcess.processName
		    .compareToIgnoreCase("com.ikingsoftjp.mguardprooem1") != 0) {
		try {
		    PackageInfo packageInfo = pm.getPackageInfo(
			    appProcess.processName, PackageManager.GET_ACTIVITIES);
		    ApplicationInfo appInfo = packageInfo.applicationInfo;
		    // A process is left running if it has no application info or carries the system flag.
		    // A name that is not an installed package makes getPackageInfo throw, and the catch
		    // then skips that process.
		    if (appInfo != null
			    && !((ApplicationInfo.FLAG_SYSTEM & appInfo.flags) == 1)) {
			ProcessKiller.killProcess(activityManager, appProcess.processName);
			killedCount++;
		    }
		} catch (Exception e) {
		}

	    }
	}
	activityManager.getMemoryInfo(newMemInfo);
	float release = 0;
	// Freed memory is measured in MiB: 52,428,800 extra free bytes gives 50.0. If free memory did
	// not grow, release stays 0.
	if (oldMemInfo.availMem < newMemInfo.availMem) {
	    release = (float) (newMemInfo.availMem - oldMemInfo.availMem)
		    / (float) 1048576;
	}

	// More than 0.1 MiB freed shows both the count and the size. Less than that shows only the
	// count. Nothing killed shows a fixed message.
	if (killedCount > 0) {
	    if (release > 0.1f) {
		Toast.makeText(
			context,
			String.format(
				context.getString(R.string.main_module_format_tip_cnt_mem),
				killedCount, release), Toast.LENGTH_SHORT).show();
	    } else {
		Toast.makeText(
			context,
			String.format(
				context.getString(R.string.main_module_format_tip_cnt),
				killedCount), Toast.LENGTH_SHORT).show();
	    }
	} else {
	    Toast.makeText(
		    context,
		    R.string.main_module_format_tip_no,
		    Toast.LENGTH_SHORT).show();
	}
	setState(1);
    }

    @Override
    public final void refresh() {
	MainTaskManager instance = MainTaskManager.getInstance();
	Context context = instance.getContext();
	activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	MemoryInfo memoryInfo = new MemoryInfo();
	activityManager.getMemoryInfo(memoryInfo);
	AppSettings appSettings = AppSettings.getInstance( context);
	long time = appSettings.getLastBoostTime();	
	// availMem is in bytes and totalMemKb is in kB, hence the factor of 1024; the 100 and the 5
	// test for "under 5%" without dividing. With 2,000,000 kB total, the limit is 102,400,000 free
	// bytes. The time check needs 7,200,000 ms since the last boost.
	if (totalMemKb != 0 && memoryInfo.availMem * 100 < 5 * totalMemKb
		* 1024 && (System.currentTimeMillis() - time) >= 2 * 60 * 60 * 1000) {
	    super.setState(2);
	} else {
	    super.setState(1);
	}
    }

    /**
     * Takes the second whitespace-separated token of the first line of /proc/meminfo as the total
     * in kB. An I/O error leaves the result at 0.
     */
    private static long readTotalMemKb() {
	long retval = 0;
	try {
	    FileReader reader = new FileReader("/proc/meminfo");
	    BufferedReader bufferedReader = new BufferedReader(
		    reader, 8192);
	    String[] memInfoString = bufferedReader.readLine().split(
		    "\\s+");
	    int i = Integer.parseInt(memInfoString[1]);
	    bufferedReader.close();
	    retval = i;
	} catch (IOException e) {
	}
	return retval;
    }
}
