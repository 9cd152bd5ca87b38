package com.drarivik.kinghelper.firewall.core;

import com.drarivik.kinghelper.firewall.constants.FirewallLogDb;
import com.ixvatra.security.MoSecurityApplication;

/**
 * Blocked SMS and calls the user has not looked at yet: the new rows of the firewall log.
 */
public final class BlockCounter {

	private BlockCounter() {
	}

	public static int getSmsCount() {
		// init comes first so the count works even if nothing in this process has opened the log
		// yet; without it the count would be 0.
		FirewallLogDb.init(MoSecurityApplication.getAppContext());
		return FirewallLogDb.getNewMarkedCount();
	}

	public static int getCallCount() {
		FirewallLogDb.init(MoSecurityApplication.getAppContext());
		return FirewallLogDb.getNewLogCount();
	}
}
