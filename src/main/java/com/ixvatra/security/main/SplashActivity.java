/*
 * Full-screen splash that keeps the screen on and registers itself with ActivityTracker. It reads
 * the stored license, falling back to AppConfig.DEFAULT_LICENSE. If that key validates, it saves
 * status 3 and starts the licensed timers; otherwise it starts a single timer whose handler deals
 * with the unlicensed case. The splash layout is set after the timers are started, so the layout
 * is in place before their delayed handlers run.
 */
package com.ixvatra.security.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.ActivityTracker;
import com.ixvatra.security.AppConfig;
import com.ixvatra.security.service.MoSecurityService;
import com.ixvatra.security.trial.TrialHelper;
import com.ixvatra.security.util.DelayedTask;

public class SplashActivity extends Activity {

	private int startState = 0;
	
	int licenseStatus = 0;

	private int restoredLayoutFlag = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ActivityTracker.getInstance().register(this);

		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Must come before setContentView below, or the title-bar request is rejected.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Portrait is locked only when AppConfig asks for it; otherwise the device orientation
		// applies.
		if (AppConfig.isPortraitMode()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		if (savedInstanceState == null || restoredLayoutFlag != 1) {
			SharedPreferences pref = getSharedPreferences("PreferencesFile", 0);
			String str = pref.getString("License", AppConfig.DEFAULT_LICENSE);
			
			// A valid key re-saves status 3 on every launch, so the stored status follows the
			// stored key.
			if (TrialHelper.isValidKey(str)) {
				SharedPreferences.Editor editor = pref.edit();
				editor.putInt("kms.cil.sutats", 3);
				editor.commit();
				licenseStatus = 3;
				startLicensedTasks();
			} else {
				startUnlicensedTask();
			}
			setContentView(R.layout.kn_app_start);
		} else {
			restoredLayoutFlag = savedInstanceState.getInt("layout_flag");
		}

	}

	private void startLicensedTasks() {
		// The main handler is scheduled with a 1000 ms delay value and the delay handler, which
		// leads to doOther, with 5 ms; both hold this activity.
		DelayedTask t1 = new DelayedTask(DelayedTask.delay(1000L), new SplashMainHandler(this), 0);
		t1.start();
		DelayedTask t2 = new DelayedTask(DelayedTask.delay(5L), new SplashDelayHandler(this), 0);
		t2.start();
	}
	
	private void startUnlicensedTask() {
		// The unlicensed path starts only one task; MoSecurityService is not started from here.
		DelayedTask t1 = new DelayedTask(DelayedTask.delay(1000L), new SplashLicHandler(this), 0);
		t1.start();
	}
	
	private void startMoSecurityService() {
		startService(new Intent(this, MoSecurityService.class));
	}

	/**
	 * The licensed start-up work, run by SplashDelayHandler just after a valid stored key is seen.
	 */
	final void doOther() {
		startMoSecurityService();
	}
	
}
