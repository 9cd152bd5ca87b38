/*
 * Dialog button listener that finishes the owning SmsBackupActivity on click, ignoring dialog and
 * button, exactly like the cancel listener.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

final class SmsBackupOkListener implements DialogInterface.OnClickListener
{
	final SmsBackupActivity activity;
    
    SmsBackupOkListener(SmsBackupActivity activity)
    {
    	this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        activity.finish();
    }
}
