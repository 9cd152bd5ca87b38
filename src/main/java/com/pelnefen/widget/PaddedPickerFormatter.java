/*
 * PickerFormatter that zero-pads to two digits, for example 7 gives "07", reusing one builder and
 * formatter.
 */
package com.pelnefen.widget;

import java.util.Formatter;

final class PaddedPickerFormatter implements PickerFormatter {
	final StringBuilder mBuilder = new StringBuilder();
	final Formatter mFmt = new Formatter(mBuilder);
	final Object[] mArgs = new Object[1];

	@Override
	public final String format(int num) {
		mArgs[0] = num;
		// Reset so only this number remains in the output.
		mBuilder.delete(0, mBuilder.length());
		mFmt.format("%02d", mArgs);
		return mFmt.toString();
	}
}
