/*
 * Registers a PackageReceiver for package-added broadcasts on STATE_ON and unregisters it on
 * STATE_OFF, and finalize switches it off.
 */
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
		this.setState(STATE_OFF);
	}

	@Override
	public final int setState(final int state) {
		// A repeated state or an unknown value returns the state unchanged, and the receiver null
		// checks allow at most one registration.
		if (state != this.state) {
			switch (state) {
			case STATE_ON:
				if (this.receiver == null) {
					final IntentFilter filter = new IntentFilter();
					filter.addAction(Intent.ACTION_PACKAGE_ADDED);
					// Package broadcasts carry a package: URI, so without this scheme the filter
					// would match none of them.
					filter.addDataScheme("package");
					this.receiver = new PackageReceiver(this);
					this.context.registerReceiver(this.receiver, filter);
					this.state = STATE_ON;
				}
				break;
			case STATE_OFF:
				if (this.receiver != null) {
					this.context.unregisterReceiver(this.receiver);
					this.receiver = null;
					this.state = STATE_OFF;
				}
				break;
			default:
				break;
			}
		}
		return this.state;
	}

}
