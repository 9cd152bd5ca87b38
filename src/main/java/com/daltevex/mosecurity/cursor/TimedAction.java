package com.daltevex.mosecurity.cursor;

/**
 * Declares expiry, delay and cancellation for a scheduled action.
 */
public interface TimedAction {

	boolean isExpired();

	long getDelay();

	void cancel();

}
