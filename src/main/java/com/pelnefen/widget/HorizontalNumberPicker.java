package com.pelnefen.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * The number picker laid out in a row: - button, text field, + button.
 */
public class HorizontalNumberPicker extends NumberPicker {

	public HorizontalNumberPicker(Context context, AttributeSet attrs) {
		// The base constructor does not set the repeater, key listener or input filter. This
		// constructor installs the horizontal ones.
		super(context, attrs, R.layout.horizontal_number_picker, HORIZONTAL);
		mRunnable = new HorizontalRepeater(this);
		mNumberInputFilter = new HorizontalKeyListener(this);
		// This replaces any filters the layout gave the text field.
		mText.setFilters(new InputFilter[] { new HorizontalInputFilter(this) });
	}
}
