package com.ixvatra.security.software;

import android.os.Message;

import com.daltevex.mosecurity.model.LookupResult;
import com.ixvatra.security.malware.RootManager;

/**
 * Removes a system app with root once root was asked for, and reports message 14: arg1 0 when
 * root was refused, 1 when the app was removed.
 */
final class SystemUninstallTask implements Runnable {
	final SoftwareManager2 manager;
	final LookupResult item;

	SystemUninstallTask(final SoftwareManager2 manager, final LookupResult item) {
		this.manager = manager;
		this.item = item;
	}

	@Override
	public final void run() {
		RootManager root = RootManager.getInstance();
		Message message = manager.handler.obtainMessage(14);
		// removeApp runs only when root was granted. arg1 is also 0 when the removal fails.
		message.arg1 = root.isRootGranted() && root.removeApp() ? 1 : 0;
		// The result is handled on the handler's thread.
		manager.handler.sendMessage(message);
	}
}
