/*
 * Input filter for a HorizontalNumberPicker's text field. When the picker has text labels, it only
 * lets through edits that keep the text a prefix of some label. Otherwise it passes the edit to
 * the picker's numeric filter.
 */
package com.pelnefen.widget;

import android.text.InputFilter;
import android.text.Spanned;

final class HorizontalInputFilter implements InputFilter {
	final HorizontalNumberPicker picker;

	HorizontalInputFilter(HorizontalNumberPicker picker) {
		this.picker = picker;
	}

	@Override
	public final CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		if (picker.mDisplayedValues != null) {
			String typed = String.valueOf(source.subSequence(start, end));
			// Builds the full text the edit would produce and compares it case-insensitively. For
			// example, with labels KB, MB and GB, typing "m" into an empty field passes and "x" is
			// rejected.
			String result = String.valueOf("" + dest.subSequence(0, dstart)
					+ typed + dest.subSequence(dend, dest.length()));
			result = result.toLowerCase();
			for (String s : picker.mDisplayedValues) {
				/** 如果输入的 小写英字字符串 为某个值 的子值 */
				if (s.toLowerCase().startsWith(result)) {
					return typed;
				}
			}
			return "";
		} else {
			return picker.mNumberInputFilter.filter(source, start, end, dest, dstart, dend);
		}
	}
}
