/*
 * Builds the query screen and attaches NumLocateQueryTextWatcher to the number input, which is the
 * screen's only behaviour.
 */
package com.ixvatra.security.commumgr;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.main.BaseTitleActivity;

/**
 * Number location query: the region of the typed number is shown as it is typed.
 */
public class NumLocateQueryActivity extends BaseTitleActivity {
	EditText numberInput;
	TextView locationView;
	String defaultLocation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setTitledContentView(savedInstanceState, R.layout.activity_num_locate_query,
				R.string.num_locate_title);
		numberInput = (EditText) findViewById(R.id.num_locate_input);
		locationView = (TextView) findViewById(R.id.num_locate_result);
		// The result view starts with the default text. That text is also kept in defaultLocation,
		// a package-visible field that other classes in the package can read.
		defaultLocation = getString(R.string.num_locate_default);
		locationView.setText(defaultLocation);
		numberInput.addTextChangedListener(new NumLocateQueryTextWatcher(this));
	}
}
