/*
 * Loads the keyword string once in onCreate and edits it as a list through FirewallKeywordsAdapter
 * and the add button. onPause writes the whole list back.
 */
package com.drarivik.kinghelper.firewall;

import android.app.ListActivity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.ikingsoftjp.mguardprooem1.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The user's blocking keywords, kept in FirewallSettings as one comma-separated string.
 */
public class FirewallSettingsKeysActivity extends ListActivity {

	List keywords = new ArrayList();
	FirewallKeywordsAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_firewall_keywords);
		FirewallSettings.setContext(this);
		String stored = FirewallSettings.getUserKeyword();
		// Null or empty leaves the list empty, because splitting "" would give one empty keyword.
		if (!TextUtils.isEmpty(stored)) {
			keywords.addAll(Arrays.asList(stored.split(",")));
		}
		adapter = new FirewallKeywordsAdapter(this, this, keywords);
		setListAdapter(adapter);
		EditText input = (EditText) findViewById(R.id.firewall_keyword_input);
		findViewById(R.id.firewall_keyword_add).setOnClickListener(new FirewallKeysAddClickListener(this, input));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saving on every pause covers every way of leaving the screen; joining with commas
		// reverses the split, e.g. [spam, loan] becomes "spam,loan".
		FirewallSettings.setUserKeyword(TextUtils.join(",", keywords));
	}

	/** The separator of the stored keywords may not be part of a keyword. */
	static boolean hasIllegalCharacter(String keyword) {
		// A keyword like "a,b" would come back as two keywords after a save and reload.
		return keyword.indexOf(',') >= 0;
	}
}
