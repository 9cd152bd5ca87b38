package com.daltevex.mosecurity.activity.friend;

import android.content.DialogInterface;

import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.daltevex.mosecurity.model.ContactType;

/**
 * Reloads every friend-type record after the user confirms.
 */
final class FriendSyncClickListener implements DialogInterface.OnClickListener {
	
	private final FriendActivity activity;
	
	FriendSyncClickListener(FriendActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The provider is chosen by the activity's isDummy flag.
		BlockDataProvider.getInstance(activity, activity.isDummy).refreshAll(ContactType.FRIEND);
	}
	
}
