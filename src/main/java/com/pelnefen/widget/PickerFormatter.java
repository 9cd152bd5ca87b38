/*
 * Contract for rendering an int as display text; implemented by PaddedPickerFormatter and
 * PlainPickerFormatter.
 */
package com.pelnefen.widget;

public interface PickerFormatter {
	public abstract String format(int paramInt);
}
