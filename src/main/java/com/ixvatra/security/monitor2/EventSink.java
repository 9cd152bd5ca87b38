package com.ixvatra.security.monitor2;

/**
 * Where the watchers, their filters and receivers report what they saw: the sender, the event
 * code and the path or package name.
 */
abstract class EventSink {

	final void report(Object sender, int code, String data) {
		// The int from notifyWatcher is dropped.
		notifyWatcher(sender, code, data);
	}

	public abstract int notifyWatcher(Object sender, int code, String data);
}
