/*
 * Handles the options dialog for one message in the detail list. Item 0 deletes the SMS at the
 * activity's selectedPosition by its _id, updates the title count and the result intent, then
 * reloads the list. Any other item does nothing.
 */
package com.drarivik.kinghelper.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

final class DeleteSmsClickListener implements
		DialogInterface.OnClickListener {

	final SmsScanResultDetailListActivity activity;

	DeleteSmsClickListener(SmsScanResultDetailListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {

		switch (i) {
		case 0:
			Cursor cursor = (Cursor) activity.adapter
					.getItem(activity.selectedPosition);
			String smsId = cursor.getString(cursor
					.getColumnIndex("_id"));
			if (!TextUtils.isEmpty(smsId)) {

				int count = activity.getContentResolver()
						.delete(android.provider.Telephony.Sms.CONTENT_URI,
								"_id=?",
								new String[] { smsId });

				if (count > 0) {
					activity.deleteCount += count;
					// smsCount drops by one per successful delete, so a title of "name (5)"
					// becomes "name (4)".
					activity.smsCount--;
					activity.titleView
							.setText((activity.smsName + " (" + activity.smsCount) + ")");
					Intent intent = activity.getIntent();
					intent.putExtra(SmsScanResultrListActivity.EXTRA_SMS_DELETE_COUNT, activity.deleteCount);
					activity.setResult(Activity.RESULT_OK, intent);
				}

			}

			// The list is reloaded even when nothing was deleted.
			activity.loadSmsList();

			break;
		default:
			break;
		}
	}
}
