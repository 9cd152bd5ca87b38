package com.pelnefen.widget;

/**
 * Called when the horizontal picker changes.
 */
public interface HorizontalPickerListener {
	public abstract void onChange();
}
