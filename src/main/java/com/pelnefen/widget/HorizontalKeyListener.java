/*
 * Key listener for a HorizontalNumberPicker's field. Only DIGIT_CHARACTERS get through, and an
 * edit is dropped if getSelectedPos maps its resulting text above picker.mEnd.
 */
package com.pelnefen.widget;

import android.text.InputType;
import android.text.Spanned;
import android.text.method.NumberKeyListener;

final class HorizontalKeyListener extends NumberKeyListener {
	final HorizontalNumberPicker picker;

	HorizontalKeyListener(HorizontalNumberPicker picker) {
		this.picker = picker;
	}

	@Override
	public final int getInputType() {
		return InputType.TYPE_CLASS_NUMBER;
	}

	@Override
	protected final char[] getAcceptedChars() {
		return HorizontalNumberPicker.DIGIT_CHARACTERS;
	}

	@Override
	public final CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		CharSequence filtered = super.filter(source, start, end, dest, dstart, dend);
		// A null from the superclass means the input is accepted unchanged, so the original slice
		// of source is used.
		if (filtered == null) {
			filtered = source.subSequence(start, end);
		}
		String result = "" + dest.subSequence(0, dstart) + filtered
				+ dest.subSequence(dend, dest.length());
		// Clearing the field completely is allowed without any range check.
		if ("".equals(result)) {
			return result;
		}
		final int val = HorizontalNumberPicker.getSelectedPos(HorizontalKeyListener.this.picker,
				result);
		if (val > picker.mEnd) {
			return "";
		} else {
			return filtered;
		}
	}
}
