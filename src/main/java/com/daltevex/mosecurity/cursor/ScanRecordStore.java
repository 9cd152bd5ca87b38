/*
 * Declares listing, marking, removing by id or name, and clearing ProcessItem records.
 */
package com.daltevex.mosecurity.cursor;

import com.ixvatra.security.model.ProcessItem;

import java.util.List;

public interface ScanRecordStore {
	List listAll();
	void markAs(ProcessItem process);
	boolean removeById(long rowId);
	boolean removeByName(String name);
	void clear();
}
