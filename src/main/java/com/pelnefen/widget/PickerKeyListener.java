/*
 * Key listener for a NumberPicker's field. Only DIGIT_CHARACTERS pass, and an edit whose resulting
 * text getSelectedPos maps above picker.mEnd is dropped.
 */
package com.pelnefen.widget;

import android.text.InputType;
import android.text.Spanned;
import android.text.method.NumberKeyListener;

/* package */final class PickerKeyListener extends NumberKeyListener {
	final NumberPicker picker;

	PickerKeyListener(NumberPicker picker) {
		this.picker = picker;
	}

	@Override
	public final int getInputType() {
		return InputType.TYPE_CLASS_NUMBER;
	}

	@Override
	protected final char[] getAcceptedChars() {
		return NumberPicker.DIGIT_CHARACTERS;
	}

	@Override
	public final CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		CharSequence filtered = super.filter(source, start, end, dest, dstart, dend);
		// A null from the superclass means the input is accepted unchanged, so the original slice
		// is kept.
		if (filtered == null) {
			filtered = source.subSequence(start, end);
		}
		String result = "" + dest.subSequence(0, dstart) + filtered
				+ dest.subSequence(dend, dest.length());
		// Emptying the field is allowed without any range check.
		if ("".equals(result)) {
			return result;
		}
		final int val = NumberPicker.getSelectedPos(PickerKeyListener.this.picker, result);
		if (val > picker.mEnd) {
			return "";
		} else {
			return filtered;
		}
	}
}
