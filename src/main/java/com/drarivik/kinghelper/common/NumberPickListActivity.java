/*
 * Builds a multiple-choice list of unique phone numbers from one of three providers, chosen by the
 * intent's MIME type, and returns the ticked ones. onCreate queries the provider, collapses
 * duplicate numbers in first-seen order, and fills the parallel lists numbers and names. onClick
 * reads the ListView's checked positions against those same indexes. Any type other than the SMS
 * and call types falls through to the contacts phone table.
 */
package com.drarivik.kinghelper.common;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ikingsoftjp.mguardprooem1.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the numbers of the SMS store, the call log or the contacts (by the intent's type) for
 * ticking; OK returns them as the extras "numbers" and "names" (String arrays).
 */
public class NumberPickListActivity extends Activity implements View.OnClickListener {
	/**
	 * Parallel lists: index i in each belongs to list row i, which onClick relies on.
	 */
	private final List<String> numbers = new ArrayList<String>();
	private final List<String> names = new ArrayList<String>();
	private ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_number_pick_list);
		String type = getIntent().getType();
		Cursor c;
		// SMS addresses come newest first, so the first row of a number is its latest message.
		if ("vnd.android.cursor.dir/sms".equals(type)) {
			c = getContentResolver().query(android.provider.Telephony.Sms.CONTENT_URI, new String[] { "address" },
					null, null, "date DESC");
		} else if ("vnd.android.cursor.dir/calls".equals(type)) {
			c = getContentResolver().query(CallLog.Calls.CONTENT_URI,
					new String[] { CallLog.Calls.NUMBER }, null, null,
					CallLog.Calls.DEFAULT_SORT_ORDER);
		} else {
			c = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
					new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER,
							ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME }, null, null, null);
		}
		// LinkedHashMap keeps insertion order, so duplicates collapse onto the first row seen
		// while the rows keep the query's order.
		Map<String, String> found = new LinkedHashMap<String, String>();
		if (c != null) {
			while (c.moveToNext()) {
				// Null numbers are skipped; only the contacts query has a second column, so SMS
				// and call rows get an empty name.
				if (c.getString(0) != null && !found.containsKey(c.getString(0))) {
					String name = c.getColumnCount() > 1 ? c.getString(1) : null;
					found.put(c.getString(0), name == null ? "" : name);
				}
			}
			c.close();
		}
		List<String> rows = new ArrayList<String>();
		for (Map.Entry<String, String> e : found.entrySet()) {
			numbers.add(e.getKey());
			names.add(e.getValue());
			// A row shows the number alone when the name is empty, otherwise name, a space, then
			// the number.
			rows.add(e.getValue().length() == 0 ? e.getKey() : e.getValue() + " " + e.getKey());
		}
		list = (ListView) findViewById(R.id.number_pick_list);
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, rows));
		findViewById(R.id.number_pick_ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		List<String> pickedNumbers = new ArrayList<String>();
		List<String> pickedNames = new ArrayList<String>();
		SparseBooleanArray checked = list.getCheckedItemPositions();
		// Positions never touched are absent from the SparseBooleanArray, and get() returns false
		// for them.
		for (int i = 0; i < numbers.size(); i++) {
			if (checked.get(i)) {
				pickedNumbers.add(numbers.get(i));
				pickedNames.add(names.get(i));
			}
		}
		Intent result = new Intent();
		result.putExtra("numbers", pickedNumbers.toArray(new String[0]));
		result.putExtra("names", pickedNames.toArray(new String[0]));
		setResult(RESULT_OK, result);
		finish();
	}
}
