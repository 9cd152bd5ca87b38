/*
 * Screen where the user types a license key, with OK and cancel listeners wired to separate
 * listener classes that receive this activity. Submitting lowercases the text and checks it with
 * TrialHelper.isValidKey. A valid key is saved with status 3 in "PreferencesFile" and starts two
 * DelayedTask timers; an invalid key refocuses the field and shows an error toast. onStart starts
 * the same timers whenever the stored key, or AppConfig.DEFAULT_LICENSE when none is stored,
 * validates on a device whose phone type is not NONE.
 */
package com.ixvatra.security.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.drarivik.kinghelper.firewall.core.FirewallTelephonyListener;
import com.drarivik.kinghelper.firewall.core.SmsFirewallBroadcastReceiver;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.AppConfig;
import com.ixvatra.security.service.MoSecurityService;
import com.ixvatra.security.trial.TrialHelper;
import com.ixvatra.security.util.DelayedTask;

public class LicStatusActivity extends Activity {

	private int licState;
	private Handler handler;
	private int num = 0;
	private SmsFirewallBroadcastReceiver smsBRreceiver = null;
	private FirewallTelephonyListener cl = null;
	private String smsNumber, writeContent1, writeContent2, writeContent3,
			writeContent4, callNumber, linkAddress;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.japan_main);
		// The "licStatus" extra must be a decimal string, for example "3" gives 3; a missing or
		// non-numeric extra makes this line throw and onCreate fails.
		licState = Integer.parseInt(getIntent().getExtras()
				.getString("licStatus"));
		handler = new Handler();

		EditText edt = (EditText) findViewById(R.id.edittext);
		edt.setFocusable(true);
		edt.setFocusableInTouchMode(true);
		edt.requestFocus();
		edt.setOnEditorActionListener(new LicEditorActionListener(this));
		Button bOK = (Button) findViewById(R.id.btnOK);
		bOK.setOnClickListener(new LicSubmitClickListener(this));
		Button bC = (Button) findViewById(R.id.btnCancel);
		bC.setOnClickListener(new LicCloseClickListener(this));
	}

	private boolean isFeaturePhone() {
		boolean isFeature = false;
		try {
			TelephonyManager tPhone = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			isFeature = (tPhone.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isFeature;
	}

	private void closeActivity() {
		finish();
	}

	public final void submitLicense() {
		EditText edt = (EditText) findViewById(R.id.edittext);
		// Lowercasing before both the check and the save means "ABC" and "abc" are validated and
		// stored as the same key.
		if (TrialHelper.isValidKey(edt.getText().toString().toLowerCase())) {
			SharedPreferences.Editor editor = getSharedPreferences("PreferencesFile", 0)
					.edit();
			editor.putString("License", edt.getText().toString().toLowerCase());
			editor.putInt("kms.cil.sutats", 3);
			// commit() writes synchronously, so the key and status are on disk before the timers
			// below start.
			editor.commit();
			licState = 3;

			startLicenseTimers();
		} else {
			// On rejection the field regains focus so the user can retype straight away.
			edt.setFocusable(true);
			edt.setFocusableInTouchMode(true);
			edt.requestFocus();
			Toast.makeText(this, getText(R.string.err_sn),
					Toast.LENGTH_SHORT).show();
		}
	}

	private boolean isFeaturePhoneUnchecked() {
		// No exception is caught here, so a failure from the telephony service propagates out of
		// onStart.
		TelephonyManager tPhone = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		return (tPhone.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE);
	}

	private void startLicenseTimers() {
		// Two tasks are built and started one after another, each with its own handler bound to
		// this activity; LicStatusDelayHandler is the one that leads to doOther.
		DelayedTask t1 = new DelayedTask(DelayedTask.delay(1000L), new LicStatusHandler(this), 0);
		t1.start();
		DelayedTask t2 = new DelayedTask(DelayedTask.delay(5L), new LicStatusDelayHandler(this), 1000);
		t2.start();
	}

	@Override
	protected void onStart() {
		super.onStart();
		SharedPreferences pref = getSharedPreferences("PreferencesFile", 0);
		String str = pref.getString("License", AppConfig.DEFAULT_LICENSE);
		// Runs on every onStart, so each return to this screen with a valid stored key starts a
		// fresh pair of timers.
		if (TrialHelper.isValidKey(str) && !isFeaturePhoneUnchecked()) {
			startLicenseTimers();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	private void startMoSecurityService() {
		startService(new Intent(this, MoSecurityService.class));
	}

	/**
	 * The licensed start-up work, run by LicStatusDelayHandler once the key is accepted.
	 */
	final void doOther() {
		startMoSecurityService();
	}
}
