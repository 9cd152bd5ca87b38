package com.ixvatra.security.traffic;

/**
 * One row of the telephony carriers table, as ApnManager reads it.
 */
final class ApnInfo {
	String id;
	String apn;
	String type;
}
