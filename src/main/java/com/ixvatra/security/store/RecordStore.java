package com.ixvatra.security.store;

/**
 * Store kind handed out by StoreProvider; no screen reads or writes it yet.
 */
public interface RecordStore {
}
