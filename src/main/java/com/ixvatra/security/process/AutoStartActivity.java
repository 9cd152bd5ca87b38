/*
 * Lists every broadcast receiver on the device that handles the boot-completed broadcast, shown
 * through a ReceiverAdapter built from the PackageManager query. onCreate inflates the layout,
 * finds the list view and button, and attaches click listeners that were created with this
 * activity. onStart repeats the query and installs a fresh adapter each time the activity becomes
 * visible, so the list reflects packages installed or removed while it was stopped. loadReceivers
 * performs the same query and adapter replacement.
 */
package com.ixvatra.security.process;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.ikingsoftjp.mguardprooem1.R;

import java.util.List;

public class AutoStartActivity extends Activity
{
	/**
	 * Field initializers run before onCreate, so both listeners exist by the time onCreate
	 * attaches them.
	 */
	AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);
	
	View.OnClickListener clickListener = new ButtonClickListener(this); 
	
	private ListView listView;
	
	private Button button;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.auto_start_activity);
		
		listView = (ListView)findViewById(R.id.auto_start_activity_list);
		listView.setOnItemClickListener(itemClickListener);
		listView.setSelector(R.drawable.list_item_selector);
		
		button = (Button) findViewById(R.id.auto_start_activity_btn);
		button.setOnClickListener(clickListener);
		
	}
	
	@Override
	public void onStart(){
		super.onStart();
		
		PackageManager pm = this.getPackageManager();
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_BOOT_COMPLETED);
		// GET_RESOLVED_FILTER fills in the matching intent filter on each ResolveInfo. Every
		// receiver of BOOT_COMPLETED found on the device is listed, one entry per ResolveInfo.
		List<ResolveInfo> receivers = pm.queryBroadcastReceivers(intent, PackageManager.GET_RESOLVED_FILTER);
		
		// A new adapter each start replaces the previous one rather than updating it.
		ReceiverAdapter adapter = new ReceiverAdapter(this, receivers); 
		
		listView.setAdapter(adapter);
		
	}
	
	/**
	 * Duplicates the query and adapter setup in onStart, requiring listView to be set by onCreate
	 * first.
	 */
	private void loadReceivers(){
		PackageManager pm = this.getPackageManager();
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_BOOT_COMPLETED);
		List<ResolveInfo> receivers = pm.queryBroadcastReceivers(intent, PackageManager.GET_RESOLVED_FILTER);
		
		ReceiverAdapter adapter = new ReceiverAdapter(this, receivers); 
		listView.setAdapter(adapter);
	}
	

	
}
