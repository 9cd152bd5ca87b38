/*
 * Deletes SMS messages after the user confirms in a dialog: only rows whose id is in the
 * activity's smsIds and whose address is among the selected addresses are removed. It then records
 * the running delete total and the SMS type in the activity's result intent, clears the selection
 * and requeries the list. The activity's deleting flag blocks a second run while one is in
 * progress.
 */
package com.drarivik.kinghelper.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;

import java.util.ArrayList;

final class DeleteConfirmClickListener implements
		DialogInterface.OnClickListener {

	final SmsScanResultrListActivity activity;

	DeleteConfirmClickListener(SmsScanResultrListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// A click that arrives while a delete is running is ignored.
		if(activity.deleting)
			return;
		
		activity.deleting = true;
		
		ArrayList<String> selectedAddresses =  activity.getSelectedAddresses();
		// With no ids or no selected addresses, the flag is reset and nothing is deleted. The
		// selection and the list are left as they are.
		if(activity.smsIds == null || activity.smsIds.size() <= 0 || selectedAddresses == null || selectedAddresses.size() <= 0)
		{
			activity.deleting = false;
			return;
		}
		
		String whereClause = SmsScanResultrListActivity.buildIdWhereClause(activity.smsIds);
		String addressWhereClause = SmsScanResultrListActivity.buildAddressWhereClause(selectedAddresses);
		
		// Both clauses are parenthesised and ANDed, so a row must match an id and an address to be
		// deleted.
		whereClause = " ( "+ whereClause +" ) "+ " AND " +" ( "+ addressWhereClause +" ) ";
		if (!TextUtils.isEmpty(whereClause)) {

			// delete the expected SMS
			int count = activity.getContentResolver().delete(
					android.provider.Telephony.Sms.CONTENT_URI, whereClause, null);

			if (count > 0) {
				// deletedCount is cumulative, so the result extra reports the total of every
				// confirmed delete, not just this one.
				activity.deletedCount += count;

				Toast.makeText(
						activity,
						R.string.sms_scanner_result_delete_success,
						Toast.LENGTH_LONG).show();

				Intent intent = activity.getIntent();
				intent.putExtra(SmsScanResultrListActivity.EXTRA_SMS_DELETE_COUNT, activity.deletedCount);
				intent.putExtra(SmsScanResultrListActivity.EXTRA_SMS_TYPE, activity.smsType);
				activity.setResult(Activity.RESULT_OK, intent);
			}
		}
		
		// Select-all and the selection are cleared before the requery, so the refreshed list
		// starts with nothing selected.
		activity.selectAllBox.setChecked(false);
		
		activity.adapter.clearSelection();
		
		activity.queryScanResults();

		activity.deleting = false;

	}
}
