package com.daltevex.mosecurity.location;

import java.util.ArrayList;
import java.util.List;

/**
 * Tables the store databases hold, registered by StoreProvider when it loads.
 */
public final class TableRegistry {

	private static final List<DbTable> tables = new ArrayList<DbTable>();

	public static synchronized void init() {
		tables.clear();
	}

	public static synchronized void register(DbTable table) {
		// Duplicates are found by equals, so registering a table twice keeps one entry.
		if (!tables.contains(table))
			tables.add(table);
	}

	public static synchronized DbTable[] getTables() {
		// Returns a copy, so callers can walk it while others register.
		return tables.toArray(new DbTable[tables.size()]);
	}
}
