/*
 * Handles row clicks in every import tab. It records the clicked item and position, then either
 * asks to confirm a number report or opens the dialog that fits the item's mark. In a NUMREPORT
 * list, a confirmed report is sent through ReportConfirmCallback. Otherwise FriendSelectCallback
 * or CopyItemCallback updates the row at selectedPosition when its dialog returns.
 */
package com.ixvatra.security.importx;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.model.ContactType;
import com.ixvatra.security.commumgr.report.ReportEntry;
import com.ixvatra.security.util.ConfirmDialogBuilder;

/**
 *	Listen and handle single clicks on list items in import tabs.
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
	
	/** The activity this instance belongs to. */
	final BaseImportActivity activity;
	
	ItemClickListener(final BaseImportActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView parent, View view, int position, long id) {
		// The item goes into the shared pendingContact and its position into selectedPosition; the
		// dialog callbacks later use this position to find the row.
		BaseImportActivity.pendingContact = BaseImportActivity.adapter.getContactItem(position);
		activity.selectedPosition = position;
		if (activity.listType == ContactType.NUMREPORT) {
			final ReportEntry entry = BaseImportActivity.adapter.getReportEntry(activity.selectedPosition);
			
			// A null entry, as from the base ImportListAdapter, makes the click do nothing.
			if (entry != null) {
				final Context c = activity;
				ConfirmDialogBuilder.show(c, c.getString(R.string.cmgr_report_dlg_query_report_num_sure, entry.getNumber()),
					R.string.btn_report,
					new ReportConfirmCallback(this, c, entry));
			}
		} else {
			//dispatch to different dialogs according to type
			switch(BaseImportActivity.pendingContact.getType()) {
				// Marked items (FRIEND or BLACK) open dialog 3, whose result clears the row's
				// index to -1.
				case FRIEND:
				case BLACK:
					BaseImportActivity.showMarkedItemDialog(activity, BaseImportActivity.pendingContact, new FriendSelectCallback(this));
					break;
				default:
					// Any other type opens dialog 4, whose result copies the index and type onto
					// the row.
					BaseImportActivity.showUnmarkedItemDialog(activity, BaseImportActivity.pendingContact, new CopyItemCallback(this));
			}
		}
	}
}
