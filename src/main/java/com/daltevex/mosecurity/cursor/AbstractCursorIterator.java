/*
 * Adapts an Android Cursor to an iterator: subclasses advance the shared cursor in next(), while
 * this base class reports remaining rows, count and closing.
 */
package com.daltevex.mosecurity.cursor;

import android.database.Cursor;

public abstract class AbstractCursorIterator implements CursorIterator {
	protected Cursor cursor;
	private final int lastIndex;

    protected AbstractCursorIterator(Cursor cursor) {
        this.cursor = cursor;
        this.lastIndex = cursor.getCount() - 1;
    }
    
	@Override
	public void remove() { 
		throw new UnsupportedOperationException();
	}
	
    @Override
    public boolean hasNext() {
    	// Works from the last index captured at construction. For 3 rows the last index is 2, so
    	// positions -1, 0 and 1 give true; an empty cursor gives -1 < -1, false.
    	return ((cursor.getPosition() < lastIndex));
    }
    
	@Override
	public final void close() {
		cursor.close();
	}

	@Override
	public final int getCount() {
		return cursor.getCount();
	}
}
