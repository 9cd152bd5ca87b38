/*
 * SMS import tab that sets its title and builds an SmsListAdapter from every entry the SMS source
 * loads. It also supplies the empty-list text.
 */
package com.ixvatra.security.importx;

import android.os.Bundle;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.logic.BlockDataProvider;

/**
 *	Import from sms.
 */
public class ImportfSmsActivity extends BaseImportActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final TextView title = ((TextView)this.findViewById(R.id.custom_title_txt));
		title.setText(R.string.import_from_sms_text);
	}
	
	@Override
	protected final int getEmptyTextRes() {
		return R.string.import_from_sms_text;
	}
	
	@Override
	protected final ImportListAdapter createListAdapter() {
		// This runs on LoadListThread, so the SMS load happens off the UI thread.
		return new SmsListAdapter(this, this, 
				BlockDataProvider.getSmsSource(this).loadAll());
	}

	@Override
	protected final String getEmptyListText() {
		return this.getString(R.string.import_sms_empty_text);
	}
}
