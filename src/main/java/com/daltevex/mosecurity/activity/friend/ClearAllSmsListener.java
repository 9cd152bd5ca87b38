package com.daltevex.mosecurity.activity.friend;

import android.content.DialogInterface;

import com.daltevex.mosecurity.model.ContactType;

/**
 * Clears the whole conversation with the current contact once the user confirms.
 */
final class ClearAllSmsListener implements DialogInterface.OnClickListener {
	
	private final PeopleSmsLogActivity activity;
	
	ClearAllSmsListener(PeopleSmsLogActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only the friend-type records for that address are cleared.
		activity.smsManager.clearConversation(
			PeopleSmsLogActivity.currentContact.getAddress(), ContactType.FRIEND);
	}
	
}
