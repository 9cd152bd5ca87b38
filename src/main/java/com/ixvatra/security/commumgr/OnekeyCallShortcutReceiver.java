/*
 * Listens for shortcut install and uninstall broadcasts and tells the activity a shortcut changed.
 * A broadcast with no action, or with any other action, is ignored.
 */
package com.ixvatra.security.commumgr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class OnekeyCallShortcutReceiver extends BroadcastReceiver {

	final OnekeyCallSettingActivity activity;
	
	OnekeyCallShortcutReceiver( OnekeyCallSettingActivity a ) {
		activity = a;
	}
	
	@Override
	public void onReceive( Context context, Intent intent ) {
		String action = intent.getAction();
		if(action != null) {
			// Both actions lead to the same handleShortcutChanged call; compareTo returning 0
			// serves as a string-equality test.
			if (action.compareTo(OnekeyCallSettingActivity.ACTION_INSTALL_SHORTCUT) == 0) {
	  			activity.handleShortcutChanged();
	  		} else if (action.compareTo(OnekeyCallSettingActivity.ACTION_UNINSTALL_SHORTCUT) == 0) {
	  			activity.handleShortcutChanged();
	  		}
		}
	}
}
