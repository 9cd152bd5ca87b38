package com.ixvatra.security.model;

/**
 * State of a scan.
 */
public enum ScanStatus {
	RUNNING,
	PAUSED,
	STOPPED,
	COMPLETE,
	FAILED;
}
