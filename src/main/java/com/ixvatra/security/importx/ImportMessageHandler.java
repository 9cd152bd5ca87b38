/*
 * Handles the import activity's messages on the UI thread. Message 1 attaches the shared adapter
 * and closes the loading dialog, and message 2 shows the report toast. Once the activity is
 * destroyed, every message only tries to close the dialog.
 */
package com.ixvatra.security.importx;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;

final class ImportMessageHandler extends Handler {
	/** The activity this handler belongs to. */
	final BaseImportActivity activity;
	
	ImportMessageHandler(final BaseImportActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (activity.destroyed) {
			// dismissDialog throws if the dialog was never shown, so the failure is ignored.
			try {
				activity.dismissDialog(R.string.kn_loading_text);
			} catch (final Exception e) {
				//ignore
			}
			msg.obj = null;
			return;
		}
		
		if (msg.what == 1) {
			activity.listView.setAdapter(BaseImportActivity.adapter);
			// An empty list shows the subclass's empty text, but the adapter is still attached.
			if (BaseImportActivity.adapter.getCount() <= 0) {
				activity.showEmptyText(activity.getEmptyListText());
			}
			activity.dismissDialog(R.string.kn_loading_text);
		} else if (msg.what == 2) {
			Toast.makeText(activity, R.string.cmgr_report_toast_sucess_note, Toast.LENGTH_LONG).show();
		}
	}
	
}
