/*
 * Keeps an in-memory list of number and name rows in step with the string IpDialPrefs stores, and
 * shows it in a two-line ListView with an empty view and a count in the title. The add button
 * opens a pick-type dialog. Picked numbers arrive in onActivityResult, where they are normalized
 * and appended, and the list is then reloaded from storage. A typed-in number goes through the add
 * dialog's own listener.
 */
package com.drarivik.kinghelper.firewall;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drarivik.kinghelper.util.AddressUtils;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.main.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The numbers dialled without the IP prefix: picked from SMS, calls or contacts, or typed in.
 * Stored through IpDialPrefs as "number:name" entries joined by ";".
 */
public class IpDialNoUseNumberListActivity extends BaseTitleActivity implements View.OnClickListener {
	/**
	 * Ids for showDialog: onCreateDialog builds the pick-type list for the first id and the number
	 * and name entry form for the second.
	 */
	private static final int DIALOG_PICK_TYPE = 8209;
	private static final int DIALOG_ADD = 8210;

	/**
	 * Each row holds the number at index 0 and the name at index 1; the adapter, the empty view
	 * and the title count all read this list.
	 */
	private final List<String[]> numbers = new ArrayList<String[]>();
	BaseAdapter adapter;
	private ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setTitledContentView(savedInstanceState, R.layout.activity_ip_dial_no_use_list,
				R.string.ip_dial_no_use_numbers_title);
		IpDialPrefs.setContext(this);
		adapter = new BaseAdapter() {
			public int getCount() {
				return numbers.size();
			}

			public Object getItem(int position) {
				return numbers.get(position);
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses a recycled row when the ListView offers one, else inflates the platform
				// two-line item, whose text1 and text2 show number and name.
				View v = convertView != null ? convertView : getLayoutInflater().inflate(
						android.R.layout.simple_list_item_2, parent, false);
				((TextView) v.findViewById(android.R.id.text1)).setText(numbers.get(position)[0]);
				((TextView) v.findViewById(android.R.id.text2)).setText(numbers.get(position)[1]);
				return v;
			}
		};
		list = (ListView) findViewById(R.id.ip_dial_no_use_list);
		list.setAdapter(adapter);
		findViewById(R.id.ip_dial_no_use_add).setOnClickListener(this);
		loadNumbers();
		updateEmptyView();
		updateTitle();
	}

	@Override
	public void onClick(View v) {
		showDialog(DIALOG_PICK_TYPE);
	}

	void loadNumbers() {
		numbers.clear();
		// An empty stored string splits to one empty entry, which has no colon and is skipped, and
		// colon > 0 also drops entries with an empty number. Example: "0312:Ann;0456:" gives
		// {0312, Ann} and {0456, ""}.
		for (String entry : IpDialPrefs.getNoUseNumber().split(";")) {
			int colon = entry.indexOf(':');
			if (colon > 0) {
				numbers.add(new String[] { entry.substring(0, colon), entry.substring(colon + 1) });
			}
		}
	}

	/** Adds the number unless it is already listed. */
	void addNumber(String number, String name) {
		String stored = IpDialPrefs.getNoUseNumber();
		// Checks the in-memory rows, which include numbers appended earlier in the same batch, so
		// a number picked twice is stored once.
		for (String[] n : numbers) {
			if (n[0].equals(number)) {
				return;
			}
		}
		// A ';' in the name would split the entry on reload, so it becomes a space, and a null
		// name is stored as empty. Example: stored "0312:Ann" plus 0456 named "A;B" gives
		// "0312:Ann;0456:A B".
		String entry = number + ":" + (name == null ? "" : name.replace(";", " "));
		IpDialPrefs.setNoUseNumber(stored.length() == 0 ? entry : stored + ";" + entry);
		numbers.add(new String[] { number, name });
	}

	void updateEmptyView() {
		findViewById(R.id.ip_dial_no_use_empty).setVisibility(numbers.isEmpty() ? View.VISIBLE : View.GONE);
	}

	void updateTitle() {
		((TextView) findViewById(R.id.custom_title_txt)).setText(
				getString(R.string.ip_dial_no_use_numbers_count, numbers.size()));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a result with request code 1, RESULT_OK and data is handled; the numbers and names
		// extras are read as parallel arrays.
		if (requestCode != 1 || resultCode != RESULT_OK || data == null) {
			return;
		}
		String[] picked = data.getStringArrayExtra("numbers");
		String[] names = data.getStringArrayExtra("names");
		for (int i = 0; i < picked.length; i++) {
			addNumber(AddressUtils.normalize(picked[i]), names[i]);
		}
		// Reloading replaces the rows that addNumber appended, so the list shows names as stored;
		// then the empty view, the count and the adapter are refreshed.
		loadNumbers();
		updateEmptyView();
		updateTitle();
		adapter.notifyDataSetChanged();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == DIALOG_PICK_TYPE) {
			return new AlertDialog.Builder(this).setTitle(R.string.ip_dial_no_use_add)
					.setItems(R.array.ip_dial_pick_types, new PickTypeClickListener(this)).create();
		}
		if (id == DIALOG_ADD) {
			LinearLayout layout = new LinearLayout(this);
			layout.setOrientation(LinearLayout.VERTICAL);
			EditText number = new EditText(this);
			number.setInputType(InputType.TYPE_CLASS_PHONE);
			number.setHint(R.string.ip_dial_hint_number);
			EditText name = new EditText(this);
			name.setHint(R.string.ip_dial_hint_name);
			layout.addView(number);
			layout.addView(name);
			return new AlertDialog.Builder(this).setTitle(R.string.ip_dial_no_use_add).setView(layout)
					.setPositiveButton(R.string.btn_ok, new AddNumberClickListener(this, number, name))
					.setNegativeButton(R.string.btn_cancel, null).create();
		}
		return super.onCreateDialog(id);
	}
}
