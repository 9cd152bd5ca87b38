/*
 * Exposes a scan's items, its state checks and its ScanStatus.
 */
package com.daltevex.mosecurity.cursor;

import com.ixvatra.security.model.ScanStatus;

import java.util.List;

public interface ScanProgress {
	List getItems();
	boolean isRunning();
	boolean isPaused();
	boolean isStopped();
	boolean isComplete();
	boolean isFailed();
	ScanStatus getStatus();
}
