/*
 * Declares registering and unregistering Notifier instances.
 */
package com.daltevex.mosecurity.cursor;

import com.ixvatra.security.dispatch.Notifier;

public interface CursorListener {
	
	void addListener(Notifier l);

	void removeListener(Notifier l);
}
