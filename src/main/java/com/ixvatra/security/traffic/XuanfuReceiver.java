package com.ixvatra.security.traffic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * The floating traffic window, turned on and off by the traffic settings' switch. While it shows,
 * the monitor writes into it the figures of the tray entry: this cycle's use and what is left.
 */
public class XuanfuReceiver extends BroadcastReceiver {
	static final String STATE = "com.ixvatra.security.traffic.XUANFUCHUANG_STATE";

	/**
	 * Static, because a receiver object may be new for each broadcast; the one window must be
	 * known across them.
	 */
	static TextView shownView;

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing extra counts as off.
		if (intent.getBooleanExtra(STATE, false)) {
			show(context);
		} else if (shownView != null) {
			windowManager(context).removeView(shownView);
			shownView = null;
		}
	}

	/** Shows the window, if it is not shown yet, and has the monitor fill it in. */
	public static void show(Context context) {
		if (shownView == null) {
			// Built on the application context so the window holds no activity.
			TextView window = new TextView(context.getApplicationContext());
			window.setBackgroundResource(R.drawable.call_locate_box);
			// Not focusable and not touchable: the window never takes input, and touches pass
			// through to what lies below.
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(
					WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.TYPE_PHONE,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
					PixelFormat.TRANSLUCENT);
			params.gravity = Gravity.TOP | Gravity.RIGHT;
			windowManager(context).addView(window, params);
			shownView = window;
		}
		// Runs even when the window is already shown, so a repeat call refreshes its text.
		SimInfoReader.refreshMonitor(context);
	}

	/** From the monitor's thread: the window, if shown, takes the text on the main thread. */
	static void update(final String text) {
		// The view is only touched on the main thread; the null check sits inside run because the
		// window can be removed between post and run.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (shownView != null) {
					shownView.setText(text);
				}
			}
		});
	}

	private static WindowManager windowManager(Context context) {
		return (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
	}
}
