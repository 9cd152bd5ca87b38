/*
 * Call log of one friend of the private space. It reads the address from the intent, titles the
 * screen with it, and lists the calls stored for that address. It also registers a call notifier
 * whose handler reloads the list, and removes that notifier in onDestroy.
 */
package com.daltevex.mosecurity.activity.friend;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.activity.TabContactActivity;
import com.daltevex.mosecurity.activity.adapter.CallLogAdapter;
import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.ixvatra.security.dispatch.CallNotifier;

/**
 * Calls with one friend of the private space (extras id, address, isDummy).
 */
public class PeopleCallLogActivity extends TabContactActivity {

	private String address;
	private CallNotifier notifier;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra leaves address null, and that null then reaches both the title and the
		// query.
		address = getIntent().getStringExtra("address");
		((TextView) findViewById(R.id.custom_title_txt)).setText(getString(R.string.friend_text, address));
		notifier = new CallNotifier(new PeopleCallLogHandler(this));
		BlockDataProvider.addNotifier(notifier);
		reloadData();
		checkPasswordRequired();
	}

	/**
	 * Builds a new adapter on each reload from the calls stored for this one address.
	 */
	void reloadData() {
		((ListView) findViewById(R.id.SimpleListView)).setAdapter(new CallLogAdapter(this,
				BlockDataProvider.getInstance(this, isDummy).queryCalls(address), isDummy));
	}

	@Override
	protected int getNotificationId() {
		return FriendActivity.NOTIFICATION_ID;
	}

	@Override
	protected void onDestroy() {
		BlockDataProvider.removeNotifier(notifier);
		super.onDestroy();
	}
}
