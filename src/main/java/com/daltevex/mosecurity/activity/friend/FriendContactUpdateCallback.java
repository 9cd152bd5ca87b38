package com.daltevex.mosecurity.activity.friend;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.activity.ContactEditCallback;
import com.daltevex.mosecurity.logic.BlockDataProvider;

/**
 * Saves edited name and address for the selected friend and reports the outcome.
 */
final class FriendContactUpdateCallback extends ContactEditCallback {
	
	private final FriendOptionsDialogListener owner;
	
	FriendContactUpdateCallback(FriendOptionsDialogListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void updateContact(Context context, String name, String address) {
		// The selected item is changed in memory before the save, so it keeps the new values even
		// if the save fails.
		owner.activity.selectedItem.setName(name);
		owner.activity.selectedItem.setAddress(address);
		boolean result = BlockDataProvider.getInstance(context, owner.activity.isDummy).
			updateContact(owner.activity.selectedItem);
		// Listeners are told of the change only when the save succeeds; a failure just shows a
		// toast.
		if (result) {
			Toast.makeText(context, R.string.contact_update_contact_success, Toast.LENGTH_LONG).show();
			Intent intent = 
				new Intent("com.conew.mosecurity.ACTION_PRIVATE_SPACE_CONTACTS_CHANGE");
			owner.activity.sendBroadcast(intent);
		} else {
			Toast.makeText(context, R.string.contact_update_contact_fail, Toast.LENGTH_LONG).show();
		}
	}
	
}
