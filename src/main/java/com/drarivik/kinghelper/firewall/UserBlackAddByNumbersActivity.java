/*
 * Shows a form for adding a number to the black list or editing an existing black-list rule. A
 * rule passed in the intent switches the screen to edit mode: it fills the form, and saving then
 * updates that rule instead of adding a new one. Saving normalizes the number, rejects an empty
 * field or a duplicate number, and stores the apply mode taken from the spinner. The activity
 * finishes with RESULT_OK only after a successful save and otherwise reports RESULT_CANCELED.
 */
package com.drarivik.kinghelper.firewall;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.drarivik.kinghelper.util.AddressUtils;
import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.drarivik.kinghelper.firewall.constants.FirewallMatchResult;
import com.drarivik.kinghelper.firewall.constants.FirewallRuleConstants;
import com.ikingsoftjp.mguardprooem1.R;

public class UserBlackAddByNumbersActivity extends Activity implements
		View.OnClickListener {

	/**
	 * Intent extra key for the serializable rule to edit; when it is absent, the screen adds a new
	 * rule.
	 */
	public final static String RULE_EXTRA_KEY = "UserWhiteBlackAddActivity_rule";

	private EditText numberText;
	private Spinner applyModeSpinner;
	private Button saveButton;
	private Button cancelButton;
	private TextView titleView;

	/**
	 * Null in add mode; otherwise its id drives the duplicate check and the update.
	 */
	private FirewallMatchResult rule;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Set up front, so closing through cancel or back reports RESULT_CANCELED.
		setResult(Activity.RESULT_CANCELED);
		setContentView(R.layout.activity_firewall_add_user_rule_numbers);

		numberText = (EditText) findViewById(R.id.firewall_user_rule_add_numbers_mode_text);
		saveButton = (Button) findViewById(R.id.menu_bar_item_left_numbers);
		cancelButton = (Button) findViewById(R.id.menu_bar_item_right_numbers);
		titleView = (TextView) findViewById(R.id.activity_firewall_add_rule_title);

		saveButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		applyModeSpinner = (Spinner) findViewById(R.id.firewall_user_rule_add_rule_apply_mode_areas_number);

		rule = (FirewallMatchResult) getIntent().getSerializableExtra(
				RULE_EXTRA_KEY);
		if (rule != null) {
			titleView.setText(R.string.activity_lable_black_edit);
			numberText.setText(rule.number);

			// apply modes: 1 = all, 2 = call, 3 = sms
			if (rule.applyMode == 1) {
				applyModeSpinner.setSelection(0);
			} else if (rule.applyMode == 2) {
				applyModeSpinner.setSelection(1);
			} else if (rule.applyMode == 3) {
				applyModeSpinner.setSelection(2);
			} else {
				// Any unrecognised apply mode falls back to the first spinner entry.
				applyModeSpinner.setSelection(0);
			}
		} else {
			numberText.setText(null);
		}
	}

	/**
	 * Returns true only when the manager reports a positive result; every failure shows a toast
	 * and leaves the activity open.
	 */
	private boolean saveRule() {
		boolean success = false;

		if (TextUtils.isEmpty(numberText.getText())) {
			Toast.makeText(
					this,
					this.getString(R.string.firewall_tips_must_not_be_null,
							getString(R.string.firewall_phone_number_text)), Toast.LENGTH_SHORT)
					.show();
			numberText.requestFocus();
		} else {
			// Called before the static manager queries and writes below.
			FirewallListManager.initialize(this);
			// The duplicate check, the stored rule and the "exists" toast all use this normalized
			// number, not the raw text.
			String number = AddressUtils.normalizeNumber(numberText.getText()
					.toString());
			// Stays -1 when adding; in edit mode the rule's own id goes to the duplicate check.
			long ruleId = -1;
			if (rule != null) {
				ruleId = rule.id;
			}
			if (FirewallListManager.isNumberExists(number, ruleId)) {
				Toast.makeText(
						this,
						getString(R.string.firewall_tips_number_is_exists_black,
								number), Toast.LENGTH_SHORT).show();
				numberText.requestFocus();
			} else {
				// The mode comes from matching the selected label text, so choosing the call label
				// gives 2, which mirrors the load path that puts mode 2 at position 1; an
				// unmatched label keeps 1.
				String appMode = applyModeSpinner.getSelectedItem().toString();
				int applyMode = 1;
				if (TextUtils.equals(appMode,
						getString(R.string.firewall_rule_apply_mode_all))) {
					applyMode = 1;
				} else if (TextUtils.equals(appMode,
						getString(R.string.firewall_rule_apply_mode_call))) {
					applyMode = 2;
				} else if (TextUtils.equals(appMode,
						getString(R.string.firewall_rule_apply_mode_sms))) {
					applyMode = 3;
				}

				long result = 0;

				// the rule goes on the black list
				if (rule == null) {
					result = FirewallListManager.addRule(
							FirewallListManager.LIST_BLACK, number, null,
							applyMode, FirewallRuleConstants.RULE_TYPE_PREFIX);
				} else {
					result = FirewallListManager.updateRule(rule.id,
							FirewallListManager.LIST_BLACK, number, null,
							applyMode, FirewallRuleConstants.RULE_TYPE_PREFIX);
				}

				// A zero or negative result counts as a failed save.
				if (result > 0) {
					this.setResult(Activity.RESULT_OK, this.getIntent());
				} else {
					Toast.makeText(this,
							getString(R.string.se_msg_save_failed), Toast.LENGTH_SHORT).show();
				}

				success = (result > 0);
			}
		}
		return success;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.menu_bar_item_left_numbers) {
			boolean saveResult = saveRule();
			if (saveResult) {
				this.setResult(Activity.RESULT_OK, this.getIntent());
				finish();
			}
		} else if (v.getId() == R.id.menu_bar_item_right_numbers) {
			// Cancel finishes with the RESULT_CANCELED set in onCreate.
			finish();
		}
	}
}
