package com.drarivik.kinghelper.firewall.core;

import android.content.Context;
import android.media.AudioManager;
import android.telecom.TelecomManager;
import android.util.Log;

/**
 * Rejects a ringing call: told state 1 (ringing) it silences the ringer and ends the call; told
 * state 2 (the rejection is over) it gives the ringer back its mode.
 */
final class CallController {
	private final Context context;
	private int savedRingerMode = -1;

	CallController(Context context) {
		this.context = context;
	}

	void notifyState(int state) {
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		if (state == 1) {
			// The mode is saved only on the first ring, so a repeated state 1 does not store
			// SILENT as the mode to restore.
			if (savedRingerMode < 0) {
				savedRingerMode = audio.getRingerMode();
			}
			audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
			try {
				TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
				// endCall needs API 28 and the ANSWER_PHONE_CALLS permission. A failure is only
				// logged, and the ringer stays silent until state 2.
				telecom.endCall();
			} catch (Exception e) {
				Log.e("FirewallTelephonyListener", "end call failed", e);
			}
		} else if (state == 2 && savedRingerMode >= 0) {
			audio.setRingerMode(savedRingerMode);
			savedRingerMode = -1;
		}
	}
}
