/*
 * Dialog button listener that finishes the owning SmsBackupActivity on any click, ignoring which
 * dialog or button fired.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

final class SmsBackupCancelListener implements DialogInterface.OnClickListener
{
	final SmsBackupActivity activity;
    SmsBackupCancelListener(SmsBackupActivity activity)
    {
    	this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    	activity.finish();
    }

}
