/*
 * Input filter for a NumberPicker's text field. When the picker has text labels, it admits only
 * edits that keep the text a case-insensitive prefix of some label; otherwise it defers to the
 * picker's numeric filter.
 */
package com.pelnefen.widget;

import android.text.InputFilter;
import android.text.Spanned;

/* package */final class PickerInputFilter implements InputFilter {
	final NumberPicker picker;

	PickerInputFilter(NumberPicker picker) {
		this.picker = picker;
	}

	@Override
	public final CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		// 有显示值时按前缀匹配
		if (picker.mDisplayedValues != null) {
			String typed = String.valueOf(source.subSequence(start, end));
			// Builds the full text the edit would produce. For example, with labels MB and GB,
			// typing "g" passes and "k" is rejected.
			String result = String.valueOf("" + dest.subSequence(0, dstart)
					+ typed + dest.subSequence(dend, dest.length()));
			// 小写转换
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
