/*
 * Extends Iterator with a row count and a close operation.
 */
package com.daltevex.mosecurity.cursor;

import java.util.Iterator;

/**
 * <h5>Cursor的Iterator封装</h5>
 */
public interface CursorIterator extends Iterator {
	int getCount();
	void close();
}
