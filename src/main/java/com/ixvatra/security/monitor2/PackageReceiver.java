package com.ixvatra.security.monitor2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Receiver of package installation.
 */
final class PackageReceiver extends BroadcastReceiver {

	final PackageWatcher owner;

	/**
	 * Initialize the package receiver.
	 * 
	 * @param watcher
	 *            the PackageWatcher object this receiver belongs.
	 */
	PackageReceiver(final PackageWatcher watcher) {
		super();
		this.owner = watcher;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		final String action = intent.getAction();
		if (action != null) {
			final Uri data = intent.getData();
			if (data != null) {
				if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
					// An application was installed.
					final String app = data.getSchemeSpecificPart();
					this.owner.listener.report(this.owner,
							6, app);

				} else if (Intent.ACTION_PACKAGE_INSTALL.equals(action)) {
					this.owner.listener.report(this.owner,
							3, data.toString());

				} else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
					// An application has been reinstalled.
					final String app = data.getSchemeSpecificPart();
					this.owner.listener.report(this.owner,
							4, app);
				}
			}
		}
	}

}
