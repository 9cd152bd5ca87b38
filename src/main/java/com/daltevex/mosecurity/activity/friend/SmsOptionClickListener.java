package com.daltevex.mosecurity.activity.friend;

import android.content.DialogInterface;

/**
 * Handles one option chosen from a choice dialog shown for a list row; it remembers which row the
 * dialog was opened for.
 */
final class SmsOptionClickListener implements DialogInterface.OnClickListener {
	
	private final ChoiceDialogHost owner;
	private final int position;
	
	SmsOptionClickListener(ChoiceDialogHost activity, int position) {
		this.owner = activity;
		this.position = position;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		// Only the first option acts; every other option just closes the dialog.
		case 0 :
			owner.onChoice(position);
			break;
		default :
			break;
		}
	}
	
}
