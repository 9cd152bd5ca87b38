/*
 * Shows a static handbook layout; pressing back finishes it and opens MainActivity.
 */
package com.ixvatra.security.traffic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.main.MainActivity;

public class TrafficHandbookActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.traffic_handbook_activity);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		if (keyCode == KeyEvent.KEYCODE_BACK) { 
			// The key event still reaches super afterwards, so default back handling also runs on
			// a finished activity.
			finish();
			Intent intent = new Intent(TrafficHandbookActivity.this,
					MainActivity.class);
			startActivity(intent); 
		} 
		return super.onKeyDown(keyCode, event); 
	}
}
