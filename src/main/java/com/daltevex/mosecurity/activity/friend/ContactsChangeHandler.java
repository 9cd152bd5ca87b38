package com.daltevex.mosecurity.activity.friend;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Reacts to contact changes by reloading the list and telling listeners.
 */
final class ContactsChangeHandler extends Handler {
	
	private final FriendActivity activity;
	
	ContactsChangeHandler(FriendActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public final  void handleMessage(Message msg) {
        // The list is refreshed before the broadcast goes out.
        activity.refreshContacts();
        // Other components listening for this action are told that private contacts changed.
        Intent intent = new Intent("com.conew.mosecurity.ACTION_PRIVATE_SPACE_CONTACTS_CHANGE");
        activity.sendBroadcast(intent);
        Log.e("FriendActivity>>", "sendBroadcast>>ACTION_PRIVATE_SPACE_CONTACTS_CHANGE");
        
    };
    
};
