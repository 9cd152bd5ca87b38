/*
 * Zero-pads an int to at least two digits: 5 gives "05" and 123 stays "123".
 */
package com.pelnefen.widget;

import java.util.Formatter;

final class PaddedFormatter implements HorizontalFormatter {
	final StringBuilder mBuilder = new StringBuilder();
	final Formatter mFmt = new Formatter(mBuilder);
	final Object[] mArgs = new Object[1];

	@Override
	public final String format(int num) {
		mArgs[0] = num;
		// Clearing the reused buffer drops the previous result; calls must not overlap.
		mBuilder.delete(0, mBuilder.length());
		mFmt.format("%02d", mArgs);
		return mFmt.toString();
	}
}
