/*
 * Shows one user rule list from FirewallListManager; the MODE extra picks the list and defaults to
 * black. For the black list the left button opens the prefix editor; for the white list it asks
 * for a number in a dialog. The middle button clears the list after confirmation, and the right
 * button, shown only for the black list, opens the area editor. Each change requeries the
 * adapter's cursor in place, and edit screens trigger a requery by returning RESULT_OK.
 */
package com.drarivik.kinghelper.firewall;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.drarivik.kinghelper.firewall.constants.FirewallMatchResult;
import com.drarivik.kinghelper.firewall.constants.FirewallRuleConstants;
import com.drarivik.kinghelper.util.AddressUtils;
import com.drarivik.kinghelper.util.NetworkUtils;
import com.ikingsoftjp.mguardprooem1.R;

/**
 * One user list: the black list (mode 2: number-prefix and area rules added and edited on their
 * own screens) or the white list (mode 1: numbers typed in). Each row deletes its rule; the middle
 * button clears the list.
 */
public class UserWhiteBlackListActivity extends ListActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, DialogInterface.OnClickListener {

	/**
	 * Intent extra holding FirewallListManager.LIST_WHITE or LIST_BLACK.
	 */
	static final String MODE = "UserWhiteBlackListActivity_mode";
	private static final int REQUEST_EDIT = 1;

	int mode;
	UserRuleCursorAdapter listAdapter;
	private EditText numberInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_rule_list);
		mode = getIntent().getIntExtra(MODE, FirewallListManager.LIST_BLACK);
		// Must run before queryList, which uses the helper that init creates.
		FirewallListManager.init(this);
		listAdapter = new UserRuleCursorAdapter(this, this, FirewallListManager.queryList(mode));
		// The observer is notified when a requery changes the cursor's data.
		listAdapter.registerDataSetObserver(new ListCountObserver(this));
		setListAdapter(listAdapter);
		getListView().setOnItemClickListener(this);
		findViewById(R.id.menu_bar_item_left).setOnClickListener(this);
		findViewById(R.id.menu_bar_item_middle).setOnClickListener(this);
		// Enabled only when the list has rules at creation time.
		findViewById(R.id.menu_bar_item_middle).setEnabled(listAdapter.getCount() > 0);
		View right = findViewById(R.id.menu_bar_item_right);
		right.setOnClickListener(this);
		right.setVisibility(mode == FirewallListManager.LIST_BLACK ? View.VISIBLE : View.GONE);
	}

	/** Dialogs of a tab's activity need the tab host's window. */
	Context getDialogContext() {
		// Inside UserWhiteBlackTabActivity the parent is the tab host; opened alone, the activity
		// uses itself.
		return getParent() != null ? getParent() : this;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.menu_bar_item_left) {
			if (mode == FirewallListManager.LIST_BLACK) {
				startActivityForResult(new Intent(this, UserBlackAddByNumbersActivity.class), REQUEST_EDIT);
			} else {
				// Kept in a field so the dialog callback can read it; each press makes a new
				// field.
				numberInput = new EditText(this);
				numberInput.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
				new AlertDialog.Builder(getDialogContext()).setTitle(R.string.firewall_add_number).setView(numberInput)
						.setPositiveButton(R.string.firewall_ok, this).setNegativeButton(R.string.firewall_cancel, null).show();
			}
		} else if (id == R.id.menu_bar_item_middle) {
			new AlertDialog.Builder(getDialogContext()).setTitle(R.string.firewall_clear)
					.setMessage(R.string.firewall_clear_list_message)
					.setPositiveButton(R.string.firewall_ok, new ClearListListener())
					.setNegativeButton(R.string.firewall_cancel, null).show();
		} else if (id == R.id.menu_bar_item_right) {
			startActivityForResult(new Intent(this, UserBlackAddByAreasActivity.class), REQUEST_EDIT);
		}
	}

	/** The white list's add dialog: the typed number is refused when empty or already listed. */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// isNumberExists with -1 excludes no id, so a number already on either list is refused.
		String number = AddressUtils.normalizeNumber(numberInput.getText().toString());
		if (TextUtils.isEmpty(number)) {
			Toast.makeText(this, getString(R.string.firewall_tips_must_not_be_null,
					getString(R.string.firewall_phone_number_text)), Toast.LENGTH_SHORT).show();
		} else if (FirewallListManager.isNumberExists(number, -1)) {
			Toast.makeText(this, getString(R.string.firewall_tips_number_is_exists_black, number),
					Toast.LENGTH_SHORT).show();
		} else {
			// Apply mode 1 is matched by both SMS and call checks, because matching selects rules
			// whose mode is IN (1, the requested mode). The name comes from the contacts.
			FirewallListManager.addToList(FirewallListManager.LIST_WHITE, number, NetworkUtils.getContactName(this, number), 1);
			listAdapter.getCursor().requery();
		}
	}

	private final class ClearListListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Deletes only the rules of this screen's list.
			FirewallListManager.clearList(mode);
			listAdapter.getCursor().requery();
		}
	}

	/** A black-list prefix or area rule opens its screen for editing. */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The cursor adapter's item is its cursor, moved to this row.
		FirewallMatchResult rule = FirewallMatchResult.fromCursor((android.database.Cursor) listAdapter.getItem(position));
		// Prefix rules open the numbers screen, area rules open the areas screen, and any other
		// type gets null and cannot be edited.
		Class target = rule.ruleType == FirewallRuleConstants.RULE_TYPE_PREFIX ? UserBlackAddByNumbersActivity.class
				: rule.ruleType == FirewallRuleConstants.RULE_TYPE_AREA ? UserBlackAddByAreasActivity.class : null;
		if (mode == FirewallListManager.LIST_BLACK && target != null) {
			// Both editor screens receive the rule under the numbers screen's key.
			startActivityForResult(new Intent(this, target).putExtra(UserBlackAddByNumbersActivity.RULE_EXTRA_KEY, rule),
					REQUEST_EDIT);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than OK leave the list untouched.
		if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
			listAdapter.getCursor().requery();
		}
	}
}
