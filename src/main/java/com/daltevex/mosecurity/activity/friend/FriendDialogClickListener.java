package com.daltevex.mosecurity.activity.friend;

import android.view.View;

/**
 * Opens dialog 0 of the friend screen on any click.
 */
final class FriendDialogClickListener implements View.OnClickListener {
		
	private final FriendActivity activity;
	
	FriendDialogClickListener(FriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.showDialog(0);
	}
	
}
