/*
 * Handles outgoing-call and phone-state broadcasts. The mode setting decides which call directions
 * get a box, and the idle state removes it. Only one box exists at a time; it is held in a static
 * field because each broadcast gets a new receiver object.
 */
package com.ixvatra.security.commumgr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltevex.mosecurity.model.PhoneNumber;
import com.ikingsoftjp.mguardprooem1.R;

/**
 * Shows the region of the other party's number in a floating box during incoming and outgoing
 * calls, per the call-location settings, at the position saved by CallLocateLayoutActivity; the
 * box goes when the call ends.
 */
public class CallLocateReceiver extends BroadcastReceiver {
	/** Mode bits of the call-location setting. */
	private static final int INCOMING = 1;
	private static final int OUTGOING = 2;

	static View shownView;

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// The list preference stores its value as a string. The default "3" has both mode bits
		// set, so 1 shows incoming calls only and 2 outgoing calls only.
		int mode = Integer.parseInt(prefs.getString(CallLocateSettingActivity.KEY_MODE, "3"));
		String number = null;
		if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
			if ((mode & OUTGOING) != 0) {
				number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
			}
		} else {
			String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
			// Any other state, such as off-hook, leaves number null, so the box shown while
			// ringing stays up through the call.
			if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
				hide(context);
			} else if (TelephonyManager.EXTRA_STATE_RINGING.equals(state) && (mode & INCOMING) != 0) {
				number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
			}
		}
		// With no number, or no region found for it, nothing is shown and any current box is left
		// as it is.
		String location = number == null ? null : new PhoneNumber(number).getLocation();
		if (location == null) {
			return;
		}
		// The old box is removed first so that a new call never stacks a second one.
		hide(context);
		TextView box = new TextView(context.getApplicationContext());
		box.setText(location);
		box.setBackgroundResource(R.drawable.call_locate_box);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		// Top-left gravity makes x and y offsets from the screen's top-left corner, matching the
		// padding saved by the layout screen.
		params.gravity = Gravity.TOP | Gravity.LEFT;
		params.x = prefs.getInt(CallLocateLayoutActivity.KEY_X, 0);
		params.y = prefs.getInt(CallLocateLayoutActivity.KEY_Y, 0);
		windowManager(context).addView(box, params);
		shownView = box;
	}

	private static void hide(Context context) {
		if (shownView != null) {
			try {
				windowManager(context).removeView(shownView);
			} catch (IllegalArgumentException gone) {
				// the box was already taken off the screen
			}
			shownView = null;
		}
	}

	private static WindowManager windowManager(Context context) {
		return (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
	}
}
