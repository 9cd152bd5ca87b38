/*
 * Call-log import tab that sets its title and builds a CalllogListAdapter from every record the
 * call-log source loads. It also supplies the empty-list text.
 */
package com.ixvatra.security.importx;

import android.os.Bundle;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.logic.BlockDataProvider;

/**
 *	Import from call logs.
 */
public class ImportfCalllogActivity extends BaseImportActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title view exists only after super.onCreate has set up the layout.
		final TextView title = ((TextView)this.findViewById(R.id.custom_title_txt));
		title.setText(R.string.import_from_calllog_text);
	}
	
	@Override
	protected final int getEmptyTextRes() {
		return R.string.import_from_calllog_text;
	}
	
	@Override
	protected final ImportListAdapter createListAdapter() {
		// This runs on LoadListThread, so the call-log load happens off the UI thread.
		return new CalllogListAdapter(this, this, 
				BlockDataProvider.getCallLogSource(this).loadAll());
	} 

	@Override
	protected final String getEmptyListText() {
		return this.getString(R.string.import_calllog_empty_text);
	}
}
