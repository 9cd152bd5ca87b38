/*
 * Puts a full-screen opaque system window over the screen that only the security password, or the
 * leave button in preview, removes. For type 2 it also plays an emergency tone on the alarm stream
 * at maximum volume. Repeated starts reuse the one window and tone and only update the text and
 * the leave button. onClick decides between staying and stopSelf, and onDestroy then stops the
 * tone and removes the window.
 */
package com.ixvatra.security.protection;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.protection.ui.PreventTheftPrefs;

/**
 * Covers the screen with a window that opens only with the security password. Extra "type": 1 lock,
 * 2 lock with a loud alarm. Extra "preview": the experience screen's trial, which can be left
 * without the password.
 */
public class ScreenLockService extends Service implements View.OnClickListener {
	private View lockView;
	private EditText passwordInput;
	private ToneGenerator alarm;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// After a sticky restart the system passes a null intent, which carries no type or preview
		// extras, so nothing is built or shown.
		if (intent == null) {
			return START_STICKY;
		}
		int type = intent.getIntExtra("type", 1);
		boolean preview = intent.getBooleanExtra("preview", false);
		// The window is built only once per service instance. A later start, for example an alarm
		// command after a lock, only changes the text, the leave button and the tone on the window
		// already shown.
		if (lockView == null) {
			lockView = LayoutInflater.from(this).inflate(R.layout.kn_protection_lock, null);
			passwordInput = (EditText) lockView.findViewById(R.id.lock_password);
			((Button) lockView.findViewById(R.id.lock_unlock)).setOnClickListener(this);
			((Button) lockView.findViewById(R.id.lock_leave)).setOnClickListener(this);
			// TYPE_SYSTEM_ERROR places the window above ordinary app windows. Flags 0 leave it
			// focusable and touchable, so the password field can take input.
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(
					WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT,
					WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, 0, PixelFormat.OPAQUE);
			((WindowManager) getSystemService(WINDOW_SERVICE)).addView(lockView, params);
		}
		((TextView) lockView.findViewById(R.id.lock_text)).setText(
				type == 2 ? R.string.protection_alarm_text : R.string.protection_lock_text);
		// Only a preview shows the leave button. A lock started by an SMS command passes preview
		// false, so it can be left only with the password.
		lockView.findViewById(R.id.lock_leave).setVisibility(preview ? View.VISIBLE : View.GONE);
		// The null check keeps a second alarm start from creating another ToneGenerator while one
		// is already sounding.
		if (type == 2 && alarm == null) {
			AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
			// Flag 0 raises the alarm stream to its maximum without showing the system volume UI.
			audio.setStreamVolume(AudioManager.STREAM_ALARM,
					audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
			alarm = new ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
			alarm.startTone(ToneGenerator.TONE_CDMA_EMERGENCY_RINGBACK);
		}
		return START_STICKY;
	}

	@Override
	public void onClick(View view) {
		// A wrong password clears the field, shows a toast and leaves the window up. Any other
		// button skips the check.
		if (view.getId() == R.id.lock_unlock
				&& !PreventTheftPrefs.checkSecurityPassword(this, passwordInput.getText().toString())) {
			passwordInput.setText("");
			Toast.makeText(this, R.string.protection_lock_wrong, Toast.LENGTH_SHORT).show();
			return;
		}
		// Only a real unlock clears the stored order-lock flag. Leaving a preview leaves the flag
		// as it was.
		if (view.getId() == R.id.lock_unlock) {
			PreventTheftPrefs.setOrderLock(this, false);
		}
		// This is reached for a correct password or the leave button. stopSelf leads to onDestroy,
		// which removes the window.
		stopSelf();
	}

	@Override
	public void onDestroy() {
		// The tone exists only if a type 2 start came in, so it is stopped and released only then.
		if (alarm != null) {
			alarm.stopTone();
			alarm.release();
			alarm = null;
		}
		if (lockView != null) {
			((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(lockView);
			lockView = null;
		}
		super.onDestroy();
	}
}
