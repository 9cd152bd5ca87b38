package com.ixvatra.security.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;

public class BaseTitleActivity extends Activity {

	/**
	 * Call this from a subclass onCreate() in place of super.onCreate(), since it calls
	 * super.onCreate() itself. The layout must contain custom_title_txt, or the cast lookup
	 * returns null and setText throws.
	 */
	protected final void setTitledContentView(final Bundle savedInstanceState, final int layoutId, final int titleResId) {
		super.onCreate(savedInstanceState);
		
		// hide the default title bar before setContentView()
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(layoutId);
		
		// change title text
		((TextView)findViewById(R.id.custom_title_txt)).setText(titleResId);
	}
	
	/**
	 * Like setTitledContentView(), this replaces super.onCreate(); the title text comes from the
	 * activity's own title.
	 */
	protected final void setDefaultTitleLayout(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// hide the default title bar before setContentView()
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_firewall_time_lanjie);

		// change title text
		((TextView)findViewById(R.id.custom_title_txt)).setText(super.getTitle());
	}
}
