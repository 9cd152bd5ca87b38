/*
 * Lists every phone entry from the contacts and creates launcher shortcuts for the ticked ones.
 * The confirm button opens a three-button dialog with its own listeners, and handleConfirm sends
 * the shortcuts. A receiver for shortcut install and uninstall broadcasts stays registered for the
 * lifetime of the screen.
 */
package com.ixvatra.security.commumgr;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.main.BaseTitleActivity;

import java.util.Map;

/**
 * One-key call: the contacts with a number are listed; the ticked ones get a home-screen shortcut
 * that calls their number directly.
 */
public class OnekeyCallSettingActivity extends BaseTitleActivity implements View.OnClickListener {
	static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";
	static final String ACTION_UNINSTALL_SHORTCUT = "com.android.launcher.action.UNINSTALL_SHORTCUT";

	private OnekeyCallAdapter adapter;
	private final Handler handler = new Handler();
	private BroadcastReceiver shortcutReceiver;

	/** One-key call needs a phone that can place calls. */
	public static boolean isAvailable(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// A phone type other than none means the device can place calls; a missing telephony
		// service counts as unavailable.
		return tm != null && tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setTitledContentView(savedInstanceState, R.layout.activity_onekey_call_setting,
				R.string.onekey_call_title);
		adapter = new OnekeyCallAdapter(this, this);
		ListView list = (ListView) findViewById(R.id.onekey_call_list);
		list.setEmptyView(findViewById(R.id.onekey_call_empty));
		list.setAdapter(adapter);
		findViewById(R.id.onekey_call_confirm).setOnClickListener(this);
		shortcutReceiver = new OnekeyCallShortcutReceiver(this);
		IntentFilter filter = new IntentFilter(ACTION_INSTALL_SHORTCUT);
		filter.addAction(ACTION_UNINSTALL_SHORTCUT);
		// The receiver is registered here and unregistered in onDestroy. The two calls must stay
		// paired, or the receiver leaks or unregistering throws.
		registerReceiver(shortcutReceiver, filter);
		refreshList();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(shortcutReceiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(this).setTitle(R.string.onekey_call_title)
				.setMessage(R.string.onekey_call_confirm_msg)
				.setPositiveButton(R.string.btn_ok, new OnekeyCallConfirmListener(this))
				.setNeutralButton(R.string.onekey_call_later, new OnekeyCallNeutralListener(this))
				.setNegativeButton(R.string.btn_cancel, new OnekeyCallCancelListener(this))
				.show();
	}

	/** Sends the shortcut of each ticked contact to the launcher. */
	void handleConfirm() {
		int count = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Unticked rows are skipped, so count ends as the number of shortcuts sent.
			if (!adapter.isChecked(i)) {
				continue;
			}
			Map item = (Map) adapter.getItem(i);
			// The shortcut dials directly through ACTION_CALL on a tel: URI built from the row's
			// "num" value.
			Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + item.get("num")));
			Intent shortcut = new Intent(ACTION_INSTALL_SHORTCUT);
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, call);
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, (String) item.get("name"));
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
					Intent.ShortcutIconResource.fromContext(this, R.drawable.onekey_call_contact));
			// Setting the duplicate extra to false asks the launcher not to add a shortcut that
			// already exists.
			shortcut.putExtra("duplicate", false);
			sendBroadcast(shortcut);
			// Each sent row is unticked, so pressing confirm again does not send it a second time.
			adapter.uncheck(i);
			count++;
		}
		adapter.notifyDataSetChanged();
		Toast.makeText(this, getString(R.string.onekey_call_done, count), Toast.LENGTH_SHORT).show();
	}

	void handleShortcutChanged() {
		// The refresh is posted to a handler created on the main thread, so it runs there later
		// rather than inside the caller.
		handler.post(new OnekeyCallRefreshRunnable(this));
	}

	/** Reloads the contacts that have a phone number. */
	void refreshList() {
		// Items are cleared first so that a reload does not append to the old list.
		adapter.clearItems();
		// Querying phone rows, not contacts, gives one row per number, so a contact with two
		// numbers appears twice. Rows are sorted by display name.
		Cursor c = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
						ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null,
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
		if (c != null) {
			while (c.moveToNext()) {
				adapter.addItem(getResources().getDrawable(R.drawable.onekey_call_contact),
						c.getString(0), c.getString(1));
			}
			c.close();
		}
		adapter.notifyDataSetChanged();
	}
}
