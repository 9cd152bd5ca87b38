package com.ixvatra.security.commumgr;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * Places the in-call location box by dragging it; the position (the canvas padding) is saved on
 * each tap and when the screen is left, and the call-location display uses it.
 */
public class CallLocateLayoutActivity extends Activity {
	static final String KEY_X = "call_locate_x";
	static final String KEY_Y = "call_locate_y";

	View locateLayout;
	View locateView;
	View indicatorView;
	float density;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which rejects the request once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_call_locate_layout);
		locateLayout = findViewById(R.id.call_locate_canvas);
		locateView = findViewById(R.id.call_locate_box);
		indicatorView = findViewById(R.id.call_locate_indicator);
		density = getResources().getDisplayMetrics().density;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Only the left and top padding carry the position. With nothing saved, the box sits at
		// the canvas's top-left.
		locateLayout.setPadding(prefs.getInt(KEY_X, 0), prefs.getInt(KEY_Y, 0), 0, 0);
		locateLayout.setOnTouchListener(new CallLocateDragListener(this));
	}

	/** Saves the box position. */
	void savePosition() {
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putInt(KEY_X, locateLayout.getPaddingLeft())
				.putInt(KEY_Y, locateLayout.getPaddingTop()).commit();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saving in onPause keeps the position even when the screen is left without a tap.
		savePosition();
	}
}
