/*
 * Receives the asynchronous query result for the detail list and gives the cursor to the
 * activity's adapter, hiding the loading views. A null or empty result finishes the activity. The
 * constructor casts the context to the detail activity for the WeakReference, so the context
 * passed in must be that activity.
 */
package com.drarivik.kinghelper.common;

import android.content.AsyncQueryHandler;
import android.content.Context;
import android.database.Cursor;
import android.view.View;

import java.lang.ref.WeakReference;

final class SmsQueryHandler2 extends AsyncQueryHandler {

	final SmsScanResultDetailListActivity activity;
	protected final WeakReference activityRef;

	public SmsQueryHandler2(SmsScanResultDetailListActivity activity,
			Context context) {

		super(context.getContentResolver());
		this.activity = activity;
		activityRef = new WeakReference(
				(SmsScanResultDetailListActivity) context);
	}

	@Override
	protected final void onQueryComplete(int i, Object obj, Cursor cursor) {       
		
		SmsScanResultDetailListActivity activity2 = (SmsScanResultDetailListActivity) activityRef
				.get();
		// If the activity is gone or finishing, the cursor is closed and the result is dropped.
		if (activity2 == null || activity2.isFinishing()) {
			if (cursor != null) {
				cursor.close();			
				this.activity.finish();
			}
			return;
		}
		
		if(cursor != null)
		{
			if(cursor.getCount() > 0)
			{
				// replaceCursor closes the adapter's previous cursor before keeping this one.
				activity2.adapter.replaceCursor(cursor);					
				this.activity.loadTextView.setVisibility(View.GONE);
			}
			else
			{
				cursor.close();
				activity2.adapter.replaceCursor(null);
				this.activity.finish();
			}
		}
		else
		{
			this.activity.finish();
		}
		activity2.adapter.changeCursor(cursor);
		this.activity.loadProgressBar.setVisibility(View.GONE);
	}		
}
