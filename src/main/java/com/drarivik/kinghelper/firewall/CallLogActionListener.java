/*
 * Handles a choice in the call-log action dialog by passing the chosen index and the log row id to
 * the activity. An empty or null number goes to the hidden-number handler, and any other number is
 * normalized first.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.drarivik.kinghelper.util.AddressUtils;

final class CallLogActionListener implements
		DialogInterface.OnClickListener 
{
	final CallLogLongClickListener owner;
	
	final String number;
	
	final long rowId;
	
	CallLogActionListener(CallLogLongClickListener owner,final String number,final long rowId)
	{
		this.owner = owner;
		this.number = number;
		this.rowId = rowId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if (TextUtils.isEmpty(number)) 
		{
			owner.activity.onHiddenNumberAction(which,rowId); 
		}
		else
		{
			owner.activity.onNumberAction(which,rowId,AddressUtils.normalizeNumber(number));
		}
	}

}
