package com.drarivik.kinghelper.firewall.core;

import com.drarivik.kinghelper.firewall.constants.FirewallLogDb;

/**
 * Blocked SMS and calls the user has not looked at yet: the new rows of the firewall log.
 */
public final class BlockCounter {

	private BlockCounter() {
	}

	public static int getSmsCount() {
		return FirewallLogDb.getNewMarkedCount();
	}

	public static int getCallCount() {
		return FirewallLogDb.getNewLogCount();
	}
}
