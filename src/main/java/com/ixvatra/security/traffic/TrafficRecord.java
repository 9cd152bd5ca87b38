/*
 * One traffic sample for a uid: received and transmitted bytes plus a start time, tied to a
 * TrafficDatabase.
 */
package com.ixvatra.security.traffic;

public final class TrafficRecord {
	final TrafficDatabase database;
	public int uid;
	public long rxBytes;
	public long startTime;
	public long txBytes;

	public TrafficRecord(TrafficDatabase database) {
		this.database = database;
	}
}
