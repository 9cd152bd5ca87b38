/*
 * Task that reloads the activity's one-key call list when it is run.
 */
package com.ixvatra.security.commumgr;

final class OnekeyCallRefreshRunnable implements Runnable {

	final OnekeyCallSettingActivity activity;
	
	OnekeyCallRefreshRunnable( OnekeyCallSettingActivity a ) {
		activity = a;
	}
	
	@Override
    public void run() {
        activity.refreshList();
    }
}
