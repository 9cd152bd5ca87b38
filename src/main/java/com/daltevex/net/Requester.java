/*
 * Contract for sending key/value pairs, with an enable flag callers can toggle.
 */
package com.daltevex.net;

public interface Requester {
	public boolean isEnabled();

	public void setEnabled(boolean b);

	public void post(final String[][] params);

	public void postQueued(final String[][] params);
}
