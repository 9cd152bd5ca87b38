/*
 * Runs when the delete of a scan-result conversation is confirmed. It builds a where clause from
 * the activity's SMS ids and address, deletes through the content resolver, and adds the count to
 * the activity's running total. That total goes into the result intent, then the list reloads.
 */
package com.drarivik.kinghelper.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;

/**
 * Deletes every SMS of the conversation that belongs to the scan result; the list then reloads and
 * closes when nothing is left.
 */
final class DeleteConversationListener implements
		DialogInterface.OnClickListener {

	final SmsScanResultDetailListActivity activity;

	DeleteConversationListener(SmsScanResultDetailListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// Returning here means an empty id list never reaches buildIdSelection.
		if (activity.smsIds == null || activity.smsIds.size() <= 0) {
			return;
		}
		// The address condition keeps the delete inside this conversation even if an id matches
		// elsewhere; sqlEscapeString quotes the address, and String.valueOf turns a null address
		// into the text "null".
		String where = " ( " + SmsScanResultDetailListActivity.buildIdSelection(activity.smsIds) + " )  AND  ( address = "
				+ DatabaseUtils.sqlEscapeString(String.valueOf(activity.smsAddress)) + " ) ";
		int count = activity.getContentResolver().delete(android.provider.Telephony.Sms.CONTENT_URI, where, null);
		if (count > 0) {
			// The total accumulates over repeated deletes, so the result extra always carries the
			// sum, e.g. 3 then 2 gives 5.
			activity.deleteCount += count;
			Intent intent = activity.getIntent();
			intent.putExtra(SmsScanResultrListActivity.EXTRA_SMS_DELETE_COUNT, activity.deleteCount);
			activity.setResult(Activity.RESULT_OK, intent);
		}
		activity.loadSmsList();
	}
}
