/*
 * Dialog button handler that dismisses the dialog and then finishes the host activity, but only
 * when that host is a BaseContactActivity.
 */
package com.daltevex.mosecurity.activity;

import android.app.Activity;
import android.content.DialogInterface;

final class ActivityFinishListener implements DialogInterface.OnClickListener{
    final Activity activity;

    ActivityFinishListener(final Activity activity){
        this.activity = activity;
    }

    @Override
	public final void onClick(final DialogInterface dialog, final int which){
        dialog.dismiss();
        // Any other activity, such as one passed to the static set-password dialog, stays open
        // after the dismiss.
        if(activity instanceof BaseContactActivity)
        	activity.finish();
    }

}
