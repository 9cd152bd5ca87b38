/*
 * PickerFormatter that renders an int in plain decimal with no padding, for example 7 gives "7",
 * reusing one builder.
 */
package com.pelnefen.widget;

import java.util.Formatter;

final class PlainPickerFormatter implements PickerFormatter {

	/** Formatter实体，参考Java API */
	final StringBuilder mBuilder = new StringBuilder();
	final Formatter mFmt = new Formatter(mBuilder);
	final Object[] mArgs = new Object[1];

	/**
	 * 格式化内容显示
	 */
	@Override
	public final String format(int num) {
		mArgs[0] = num;
		// Emptied first so the output holds only this call's number.
		mBuilder.delete(0, mBuilder.length());
		mFmt.format("%d", mArgs);
		return mFmt.toString();
	}
}
