/*
 * Fills a ListActivity with ContactItem rows from the SMS inbox, the call log or the phone
 * contacts, then acts on each ticked row when OK is pressed. load takes a three-slot column spec:
 * name or body, number, date. A null slot means the source has no such column. The action extra
 * sets the choice mode and decides what happens to each picked number, while the sms flag set in
 * onCreate tags report entries as sms or call.
 */
package com.drarivik.kinghelper.common;

import android.app.ListActivity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.drarivik.kinghelper.firewall.core.FirewallLogWriter;
import com.drarivik.kinghelper.util.AddressUtils;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.protection.ui.PreventTheftPrefs;


import java.util.ArrayList;

/**
 * Picks received SMS, calls or contacts, by the intent's type (vnd.android.cursor.dir/sms, /calls,
 * /contact). With action PickListActivity1_report_action the picked SMS or calls are reported as
 * harassment; with PickListActivity1_ec_action the picked contact becomes the emergency contact.
 */
public class PickListActivity extends ListActivity implements View.OnClickListener {

	/**
	 * Extra key whose value is REPORT_ACTION or EC_ACTION; with any other value, picked rows are
	 * still logged but no toast is shown.
	 */
	static final String ACTION_TYPE = "PickListActivity1_action_type";
	static final String REPORT_ACTION = "PickListActivity1_report_action";
	static final String EC_ACTION = "PickListActivity1_ec_action";

	private final ArrayList<ContactItem> items = new ArrayList<ContactItem>();
	private boolean sms;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick_list);
		String type = getIntent().getType();
		sms = "vnd.android.cursor.dir/sms".equals(type);
		if (sms) {
			load(android.provider.Telephony.Sms.Inbox.CONTENT_URI, new String[] {"body", "address", "date"});
		} else if ("vnd.android.cursor.dir/calls".equals(type)) {
			load(CallLog.Calls.CONTENT_URI, new String[] {null, CallLog.Calls.NUMBER, CallLog.Calls.DATE});
		} else {
			load(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[] {
					ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, null});
		}
		setListAdapter(new ArrayAdapter<ContactItem>(this, android.R.layout.simple_list_item_multiple_choice, items));
		// Single choice for the emergency contact, so at most one row is set; every other action
		// allows several.
		getListView().setChoiceMode(EC_ACTION.equals(getIntent().getStringExtra(ACTION_TYPE))
				? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
		findViewById(R.id.pick_list_ok).setOnClickListener(this);
	}

	/** Reads the rows; columns are name (or body), number and date, each may be null. */
	private void load(Uri uri, String[] columns) {
		Cursor cursor = null;
		try {
			// The projection is null, so every column is fetched; rows are sorted newest first
			// only when a date column is given, and contacts come in the provider's order.
			cursor = getContentResolver().query(uri, null, null, null, columns[2] != null ? columns[2] + " DESC" : null);
			while (cursor != null && cursor.moveToNext()) {
				// A null name slot gives a null name and a null date slot gives 0; for calls the
				// name is therefore always null.
				items.add(new ContactItem(columns[0] == null ? null : cursor.getString(cursor.getColumnIndex(columns[0])),
						cursor.getString(cursor.getColumnIndex(columns[1])),
						columns[2] == null ? 0 : cursor.getLong(cursor.getColumnIndex(columns[2]))));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	@Override
	public void onClick(View v) {
		SparseBooleanArray checked = getListView().getCheckedItemPositions();
		int count = 0;
		for (int i = 0; i < items.size(); i++) {
			if (!checked.get(i)) {
				continue;
			}
			ContactItem item = items.get(i);
			// Each picked number passes through AddressUtils.normalizeNumber before it is stored
			// or logged.
			String number = AddressUtils.normalizeNumber(item.number);
			if (EC_ACTION.equals(getIntent().getStringExtra(ACTION_TYPE))) {
				PreventTheftPrefs.setEmergencyContact(this, number);
			} else {
				// item.name is the message body for SMS rows and null for call rows.
				FirewallLogWriter.writeLog(this, number, item.name, 5, sms ? "sms" : "call");
			}
			count++;
		}
		// The toast needs at least one picked row; finish() runs either way, so OK with nothing
		// ticked just closes.
		if (count > 0 && REPORT_ACTION.equals(getIntent().getStringExtra(ACTION_TYPE))) {
			Toast.makeText(this, R.string.firewall_report_done, Toast.LENGTH_SHORT).show();
		}
		finish();
	}
}
