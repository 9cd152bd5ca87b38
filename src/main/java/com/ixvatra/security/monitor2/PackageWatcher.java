package com.ixvatra.security.monitor2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watch installation of applications.
 */
final class PackageWatcher extends Watcher {

	private PackageReceiver receiver;

	public PackageWatcher(final Context context, final EventSink listener) {
		super(context, listener);
	}

	@Override
	public final void finalize() {
		this.setState(0);
	}

	// state 0 is off, state 1 is on
	@Override
	public final int setState(final int state) {
		// Unlike StorageWatcher, the state changes only when the receiver is actually registered
		// or unregistered.
		if (state != this.state) {
			switch (state) {
			case 1:
				if (this.receiver == null) {
					final IntentFilter filter = new IntentFilter();
					filter.addAction(Intent.ACTION_PACKAGE_ADDED);
					// The "package" data scheme is required because package broadcasts carry
					// package: URIs.
					filter.addDataScheme("package");
					this.receiver = new PackageReceiver(this);
					this.context.registerReceiver(this.receiver, filter);
					this.state = 1;
				}
				break;
			case 0:
				if (this.receiver != null) {
					this.context.unregisterReceiver(this.receiver);
					this.receiver = null;
					this.state = 0;
				}
				break;
			default:
				break;
			}
		}
		return this.state;
	}

}
