/*
 * Receives the asynchronous grouped SMS query started by the activity and hands the resulting
 * cursor to the list adapter. When nothing matched, it switches the loading text to the no-data
 * message. It hides the progress bar whenever the activity is still alive.
 */
package com.drarivik.kinghelper.common;

import android.content.AsyncQueryHandler;
import android.content.Context;
import android.database.Cursor;
import android.view.View;

import java.lang.ref.WeakReference;

final class SmsQueryHandler
   extends AsyncQueryHandler {

    protected final WeakReference activityRef;

    public SmsQueryHandler(SmsScanResultrListActivity activity, Context context) {
        super(context.getContentResolver());
        // The context must be the activity itself or this cast fails; on completion the weak
        // reference is checked for a gone or finishing activity.
        activityRef = new WeakReference<>((SmsScanResultrListActivity) context);
        this.activity = activity;
    }

    @Override
    protected final void onQueryComplete(int token, Object cookie, Cursor cursor) {
       SmsScanResultrListActivity activity = (SmsScanResultrListActivity)activityRef.get();
        // A cursor that arrives after the activity is gone or finishing is closed here so it does
        // not leak.
        if ((activity == null) || (activity.isFinishing())) {
            if (cursor != null) {
                cursor.close();
            }
            return;
        }

        if (cursor != null) {
            if(cursor.getCount() > 0){
        	     activity.adapter.replaceCursor(cursor);
        	    this.activity.loadingText.setVisibility(View.GONE);
           } else { // 无数据
        	   this.activity.showNoDataState();
        	   cursor.close();
           	   activity.adapter.replaceCursor(null);
            }
        } else{  
        	this.activity.showNoDataState(); // 无数据
        }

        if (cursor != null && !cursor.isClosed()) {
            activity.adapter.changeCursor(cursor);
        } else {
            this.activity.showNoDataState();
        }
        this.activity.progressBar.setVisibility(View.GONE);

    }
    
    final SmsScanResultrListActivity activity;

}
